/*
 * Looks up MainActivity's bottom radio group and five tab buttons by view id and assigns them to
 * its fields, then sets those fields to null on unbind.
 */
package com.belriza.chongdong.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;

public class MainActivity_ViewBinding implements Unbinder {
	private MainActivity target;

	@UiThread
	public MainActivity_ViewBinding(MainActivity target) {
		// The window's decor view serves as the root for every lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MainActivity_ViewBinding(MainActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the field, when an id is absent or its view has
		// another type.
		target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_bottom, "field 'radioGroup'", RadioGroup.class);
		target.bottomParentCollegeRbtn = Utils.findRequiredViewAsType(source, R.id.bottom_parent_college_rbtn, "field 'bottomParentCollegeRbtn'", RadioButton.class);
		target.bottomLearnRbtn = Utils.findRequiredViewAsType(source, R.id.bottom_specialsale_rbtn, "field 'bottomLearnRbtn'", RadioButton.class);
		target.bottomShoppingRbtn = Utils.findRequiredViewAsType(source, R.id.bottom_shopping_rbtn, "field 'bottomShoppingRbtn'", RadioButton.class);
		target.bottomHomePageRbtn = Utils.findRequiredViewAsType(source, R.id.bottom_homepage_rbtn, "field 'bottomHomePageRbtn'", RadioButton.class);
		target.bottomHomeMyCenter = Utils.findRequiredViewAsType(source, R.id.bottom_mycate_rbtn, "field 'bottomHomeMyCenter'", RadioButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MainActivity target = this.target;
		// target is nulled on the first unbind, so a second call throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.radioGroup = null;
		target.bottomParentCollegeRbtn = null;
		target.bottomLearnRbtn = null;
		target.bottomShoppingRbtn = null;
		target.bottomHomePageRbtn = null;
		target.bottomHomeMyCenter = null;
	}
}
