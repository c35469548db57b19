/*
 * Application subclass that sets up app-wide services when the process starts and holds shared
 * state. A static block installs the default pull-to-refresh header and footer creators at class
 * load. onCreate then sets the static mContext and starts crash reporting, push, the database,
 * speech recognition, preferences and the DRM server, stores the status-bar height and reads the
 * app version. A lifecycle callback counts started activities and requests the launch
 * configuration each time that count rises from zero. getResources pins the font scale to 1, and
 * the remaining getters and setters expose flags held only in memory.
 */
package com.belriza.chongdong.global;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.bokecc.sdk.mobile.drm.DRMServer;
import com.belriza.chongdong.R;
import com.belriza.chongdong.net.ExceptionHandle;
import com.belriza.chongdong.net.RetrofitHelper;
import com.belriza.chongdong.service.InitializeService;
import com.belriza.chongdong.service.MusicNotification;
import com.belriza.chongdong.storage.CurSong;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.login.bean.LoginBean;
import com.belriza.chongdong.weight.CustomRefreshlHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述：全局Application
 */

public class Global extends Application {
   /**
    * This flag, curIndex and the two pop flags below are not persisted, so each one starts again
    * at false or 0 on every process start.
    */
   private boolean isMiniProgram;
   private int curIndex;
   /**
    * 存储新人红包的浮层是否已经展示过 true 表示展示过了
    */
   private boolean isShowedNewPersonPop;

   /**
    * 存储送课礼包的浮层是否已经展示过 true 表示展示过了
    */
   private boolean isShowedGift;
   /**
    * Set at the start of onCreate and static, so code without a Context can reach the Application;
    * it is null until onCreate runs.
    */
   public static Global mContext;
   /**
    * Filled by getAppVersion and stays null if the package lookup fails.
    */
   public String getVersionName;
   /**
    * Stays 0 when the lookup fails, which also skips the versionCode 22 cleanup in onCreate.
    */
   public int getVersionCode = 0;
   /**
    * Null until registerWX is called, since onCreate does not call it.
    */
   public IWXAPI mWxApi;
   /**
    * Assigned in onCreate after the database and speech setup, so a read that happens earlier sees
    * null.
    */
   public static SharedPreferences sp;
   /**
    * Created once by startDRMServer and kept across calls; onTerminate stops it.
    */
   private static DRMServer drmServer;
   /**
    * Holds the port the DRMServer reports after a successful start, and stays 0 until a start
    * succeeds.
    */
   private static int drmServerPort;
   static {
      //设置全局的Header构建器
      SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
         // Runs from the static block at class load, before onCreate, so every SmartRefreshLayout
         // built afterwards gets these defaults unless it sets its own.
         @Override
         public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
            // Inflates R.layout.refresh_header into the custom header for each layout.
            return new CustomRefreshlHeader(context,R.layout.refresh_header);

         }
      });
      //设置全局的Footer构建器
      SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
         @Override
         public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
            //指定为经典Footer
            return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Scale);
         }
      });
   }


   // 通过反射关闭 Android P 上的隐藏API警告弹窗
   private void closeAndroidPDialog(){
      try {
         // The two try blocks are independent: if a class or member is missing on some OS release,
         // only the trace is logged and the next step still runs.
         Class aClass = Class.forName("android.content.pm.PackageParser$Package");
         Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
         declaredConstructor.setAccessible(true);
      } catch (Exception e) {
         e.printStackTrace();
      }
      try {
         Class cls = Class.forName("android.app.ActivityThread");
         Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
         declaredMethod.setAccessible(true);
         // currentActivityThread is static, so invoke takes a null receiver and returns the
         // ActivityThread of this process.
         Object activityThread = declaredMethod.invoke(null);
         Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
         mHiddenApiWarningShown.setAccessible(true);
         // Marking the warning as already shown makes the framework skip the hidden-API warning
         // dialog for this process.
         mHiddenApiWarningShown.setBoolean(activityThread, true);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onCreate() {
      super.onCreate();

      // Feeds activityNumber, which drives the foreground launch request.
      registerActivityLifecycleCallbacks(activityLifecycleCallbacks);//注册监听每个activity的生命周期

      // Must come before ScreenUtils.init, which receives mContext, and before any code that reads
      // Global.mContext.
      mContext = this;
      CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
      com.belriza.chongdong.utils.ScreenUtils.init(mContext);

      try {
         // A failure here is only logged, so the rest of the setup still runs.
         InitializeService.start(this);
      } catch (Exception e) {
         e.printStackTrace();
      }
      // 设置开启日志,发布时请关闭日志
      JPushInterface.setDebugMode(true);
      // 初始化 JPush
      JPushInterface.init(this);
      LogUtils.e("Application", "JPushInterface-registrationID=" + JPushInterface.getRegistrationID(this));

      //读取版本名和版本号
      getAppVersion();

      LiteOrmDBUtil.createLiteOrm(this);
      com.belriza.chongdong.iflytek.RecognizerManager.getInstance().init(this);

      // Private preferences file that the app reaches through the static sp field.
      sp = getSharedPreferences("AccountSettings", MODE_PRIVATE);
       //启动DRM验证
       startDRMServer();

      // 保留状态栏的高度
      Resources resources = this.getResources();
      // Looks up the platform dimen status_bar_height by name; 0 means it was not found, and then
      // nothing is stored.
      int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
      if (resourceId > 0) {
         int result = resources.getDimensionPixelSize(resourceId);
         // The height is stored in pixels under the key STATUSBAR_HEIGHT.
         SPUtils.put(this, "STATUSBAR_HEIGHT", result);
      }

      // 版本号为22时清空CurSong表数据
      if (mContext.getVersionCode == 22) {
         // Depends on getAppVersion having run above; only a build with versionCode 22 clears the
         // CurSong rows, and it does so on every launch.
         LiteOrmDBUtil.deleteAll(CurSong.class);
      }
// 反射代码
      closeAndroidPDialog();
   }

   /**
    * Keeps started minus stopped activities, so the count is 0 exactly when none is visible; for
    * example, A started (1), B started (2), A stopped (1).
    */
   ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

      }

      @SuppressLint("LongLogTag")
      @Override
      public void onActivityStarted(Activity activity) {
         // A change from 0 to 1 means the app came to the foreground, first launch included, so
         // the launch request fires once for each such change.
         if (activityNumber == 0) {
            new Thread(new Runnable() {
               @Override
               public void run() {
                  requestLauncherTotal();
               }
            }).start();
         }
         activityNumber++;
      }

      @Override
      public void onActivityResumed(Activity activity) {

      }

      @Override
      public void onActivityPaused(Activity activity) {

      }

      @Override
      public void onActivityStopped(Activity activity) {
         // Pairs with the increment in onActivityStarted; reaching 0 marks the move to the
         // background.
         activityNumber--;
         if (activityNumber == 0) {
         }

      }

      @Override
      public void onActivityDestroyed(Activity activity) {

      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

      }

   };

   public Context getContext() {
      return getApplicationContext();
   }

   //判断app是否进入后台或从后台进入前台
   private int activityNumber = 0;//如果监听的全部activity的计数器的值为0则是进入了后台

   public boolean isMiniProgram() {
      return isMiniProgram;
   }

   public void setMiniProgram(boolean miniProgram) {
      isMiniProgram = miniProgram;
   }

   public int getCurIndex() {
      return curIndex;
   }

   public void setCurIndex(int curIndex) {
      this.curIndex = curIndex;
   }

   public boolean isShowedNewPersonPop() {
      return isShowedNewPersonPop;
   }

   public void setShowedNewPersonPop(boolean showedNewPersonPop) {
      isShowedNewPersonPop = showedNewPersonPop;
   }

   public boolean isShowedGift() {
      return isShowedGift;
   }

   public void setShowedGift(boolean showedGift) {
      isShowedGift = showedGift;
   }

   /**
    * Registers the builder under id 1 with the push SDK; the app must call this itself, because
    * onCreate does not.
    */
   public void jpushSet() {
      BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(Global.this);
      builder.notificationDefaults = 7;
      JPushInterface.setPushNotificationBuilder(1, builder);
   }

   //启动DRMServer，用以验证
   public  void startDRMServer() {
      // Reuses the existing server across calls, so the retry count is set only when the server is
      // first created.
      if (drmServer == null) {
         drmServer = new DRMServer();
         drmServer.setRequestRetryCount(20);
      }
      try {

         // start runs on every call, even when the server already exists, and the port is read
         // only after start returns without an exception.
         drmServer.start();
         setDrmServerPort(drmServer.getPort());
      } catch (Exception e) {
         // On failure the stored port keeps its previous value (0 if no start has succeeded), and
         // the user sees the cc_erroe string followed by the exception message.
         ToastUtil.showToast(getResources().getString(R.string.cc_erroe) + e.getMessage());
      }

   }

   /**
    * 此函数不一定都会调用
    * onTerminate函数是当终止程序时调用 但有时候进程被操作系统kill掉时就不会调用相应方法了
    */
   @Override
   public void onTerminate() {
      // Stops the DRM server and cancels the music notification only when each one exists.
      if (drmServer != null) {
         drmServer.stop();
      }
      if (MusicNotification.getMusicNotification() != null) {
         MusicNotification.getMusicNotification().onCancelMusicNotifi();
      }
      super.onTerminate();
   }


   /**
    * Static, so callers can read the port without a Global instance; it reflects the last
    * successful start.
    */
   public static int getDrmServerPort() {
      return drmServerPort;
   }

   public void setDrmServerPort(int port) {
      drmServerPort = port;
   }

   public static DRMServer getDRMServer() {
      return drmServer;
   }
   public String getGetVersionName() {
      return getVersionName;
   }
   /**
    * Reads versionName and versionCode for this package; on NameNotFoundException both keep their
    * defaults of null and 0, and the log line still prints.
    */
   private void getAppVersion() {
      try {
         PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
         this.getVersionName = info.versionName;
         this.getVersionCode = info.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }
      LogUtils.d("Application-", "【版本名】:" + this.getVersionName + "/" + "【版本号】" + this.getVersionCode);
   }



   public void registerWX() {
      // The third argument turns on signature checking; registering the app id afterwards lets
      // later requests go through mWxApi.
      mWxApi = WXAPIFactory.createWXAPI(this,
              "YOUR_WX_APP_ID", true);
      mWxApi.registerApp("YOUR_WX_APP_ID");
   }

   /**
    * 启动APP配置
    */
   public void requestLauncherTotal() {
      // The only parameter sent is type 2; the response bean is ignored, and only an error reaches
      // the user, as a toast.
      Map<String, String> map = new HashMap<>();
      map.put("type", "2");

      RetrofitHelper.getInstance().getService().reqLauncherTotal(map)
              .subscribe(new Observer<LoginBean>() {


                 @Override
                 public void onSubscribe(Disposable d) {

                 }

                 @Override
                 public void onNext(LoginBean bean) {


                 }

                 @Override
                 public void onError(Throwable e) {

                    // ExceptionHandle turns the throwable into a message that can be shown to the
                    // user.
                    ToastUtil.showToast(ExceptionHandle.handleException(e).message);
                 }

                 @Override
                 public void onComplete() {

                 }
              });
   }

   /**
    * 全局锁住字体大小
    *
    * @return
    */
   @Override
   public Resources getResources() {
      Resources resources = super.getResources();
      // The configuration is rewritten only when fontScale differs from 1; for example, a system
      // font setting of 1.3 is reset to 1, so text ignores the user's font size.
      if (resources != null && resources.getConfiguration().fontScale != 1) {//非默认值
         Configuration newConfig = resources.getConfiguration();
         newConfig.fontScale = 1;
         resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
      }
      return resources;
   }
}
