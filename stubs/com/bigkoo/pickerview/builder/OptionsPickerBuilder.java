// Stand-in for Android-PickerView (see README).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
  private final OptionsPickerView mView;

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    mView = new OptionsPickerView(context, listener);
  }

  public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
    mView.cancelListener = listener;
    return this;
  }

  public OptionsPickerBuilder setSubmitText(String text) {
    mView.submit.setText(text);
    return this;
  }

  public OptionsPickerBuilder setCancelText(String text) {
    mView.cancel.setText(text);
    return this;
  }

  public OptionsPickerBuilder setTitleText(String text) {
    mView.title.setText(text);
    return this;
  }

  public OptionsPickerBuilder setSubCalSize(int size) {
    mView.submit.setTextSize(size);
    mView.cancel.setTextSize(size);
    return this;
  }

  public OptionsPickerBuilder setTitleSize(int size) {
    mView.title.setTextSize(size);
    return this;
  }

  public OptionsPickerBuilder setContentTextSize(int size) {
    for (NumberPicker column : mView.columns) {
      column.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, column.getResources().getDisplayMetrics()));
    }
    return this;
  }

  public OptionsPickerBuilder setTitleColor(int color) {
    mView.title.setTextColor(color);
    return this;
  }

  public OptionsPickerBuilder setSubmitColor(int color) {
    mView.submit.setTextColor(color);
    return this;
  }

  public OptionsPickerBuilder setCancelColor(int color) {
    mView.cancel.setTextColor(color);
    return this;
  }

  public OptionsPickerBuilder setTitleBgColor(int color) {
    mView.titleBar.setBackgroundColor(color);
    return this;
  }

  public OptionsPickerBuilder setBgColor(int color) {
    mView.wheels.setBackgroundColor(color);
    return this;
  }

  /** The columns carry no labels, so there is none to centre. */
  public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
    return this;
  }

  public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    mView.columns[0].setWrapSelectorWheel(cyclic1);
    mView.columns[1].setWrapSelectorWheel(cyclic2);
    mView.columns[2].setWrapSelectorWheel(cyclic3);
    return this;
  }

  public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
    mView.selectOptions = new int[] {option1, option2, option3};
    return this;
  }

  /** Only the panel at the bottom of the activity's content is stood in for. */
  public OptionsPickerBuilder isDialog(boolean dialog) {
    // The argument is ignored; in the library, true shows the picker in a dialog instead.
    return this;
  }

  public OptionsPickerView build() {
    return mView;
  }
}
