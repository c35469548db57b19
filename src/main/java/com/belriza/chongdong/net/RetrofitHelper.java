/*
 * All requests go through one OkHttpClient, and getService, getAroundShopToken and reqApk each
 * derive a Retrofit service from it. The first two cache their Api under the instance lock and
 * rebuild it only when UrlConfig returns a different host string. reqApk builds a new client and
 * service on every call. The backend client reads the token from SPUtils on each request, and a
 * custom call adapter moves Observable replies to the main thread.
 */
package com.belriza.chongdong.net;

import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.DownloadProgressListener;
import com.belriza.chongdong.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services over net/Api.java: the app's backend (getService), the shop's token
 * host (getAroundShopToken) and file downloads with progress (reqApk). Requests run on
 * Schedulers.io(); replies of the backend service arrive on the main thread. Each backend request
 * carries the saved ACCESS_TOKEN in the "token" header.
 */
public class RetrofitHelper {

    /**
     * In seconds, applied separately to connect, read and write.
     */
    private static final int TIMEOUT = 20;

    private static volatile RetrofitHelper instance;

    /**
     * newBuilder() copies of this client share its connection pool and dispatcher, so the derived
     * clients add interceptors without duplicating those.
     */
    private final OkHttpClient client;
    private Api service;
    /**
     * The host the cached service was built with; a mismatch on the next getService call forces a
     * rebuild.
     */
    private String serviceHost;
    private Api shopTokenService;
    private String shopTokenHost;

    private RetrofitHelper() {
        client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 后台接口. Rebuilt when the host UrlConfig gives has changed.
     */
    public synchronized Api getService() {
        String host = UrlConfig.getHost();
        if (service == null || !host.equals(serviceHost)) {
            OkHttpClient tokenClient = client.newBuilder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read per request, not when the service is built, so a login or
                    // logout takes effect without a rebuild. An empty token sends no header.
                    String token = (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
                    if (token != null && !token.isEmpty()) {
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                }
            }).build();
            // Retrofit rejects a baseUrl that does not end in "/".
            service = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(tokenClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                    .build()
                    .create(Api.class);
            serviceHost = host;
        }
        return service;
    }

    /**
     * 周边商城的token接口
     */
    public synchronized Api getAroundShopToken() {
        // Built on the plain client: no token header, and replies stay on the io thread because no
        // main-thread adapter is added.
        String host = UrlConfig.getAroundTokenUrl();
        if (shopTokenService == null || !host.equals(shopTokenHost)) {
            shopTokenService = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(Api.class);
            shopTokenHost = host;
        }
        return shopTokenService;
    }

    /**
     * 下载文件: a service on baseUrl whose responses report their progress to the listener while
     * the body is read.
     */
    public Api reqApk(String baseUrl, final DownloadProgressListener listener) {
        // A network interceptor sees the response as it comes off the wire, before the body is
        // read, so every byte passes through the counting source.
        OkHttpClient downloadClient = client.newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
            }
        }).build();
        // No converter is added, so only Retrofit's built-in types such as ResponseBody can be
        // returned by these calls.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(downloadClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(Api.class);
    }

    /**
     * Subscribes each call on Schedulers.io() and delivers its reply on the main thread.
     */
    private static final class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        private final CallAdapter.Factory ioFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) ioFactory.get(returnType, annotations, retrofit);
            // A null adapter lets Retrofit try the next factory. Flowable, Single and other
            // non-Observable types keep the io-only adapter unchanged.
            if (adapter == null || getRawType(returnType) != Observable.class) {
                return adapter;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    // The io subscription from the wrapped adapter stays in place; only delivery
                    // moves to the main thread.
                    return ((Observable<?>) adapter.adapt(call)).observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }

    /**
     * A response body that counts the bytes read from it.
     */
    private static final class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is created once and kept, so repeated source() calls share one
            // running total instead of restarting at zero.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long totalBytesRead = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long bytesRead = super.read(sink, byteCount);
                        // End of stream returns -1, which must not be added. For example, reads of
                        // 8192 and 3000 bytes followed by -1 leave a total of 11192.
                        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                        if (listener != null) {
                            // done is true only on the read that returns -1. The total may be -1
                            // when the length is unknown. The listener runs on the thread reading
                            // the body, not the main thread.
                            listener.update(totalBytesRead, body.contentLength(), bytesRead == -1);
                        }
                        return bytesRead;
                    }
                });
            }
            return source;
        }
    }
}
