// Stand-in for Android-PickerView (see README).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {
  public final LinearLayout panel, titleBar, wheels;
  public final TextView cancel, title, submit;
  /**
   * The library draws its own wheel views; these are Android NumberPickers instead.
   */
  public final NumberPicker[] columns = new NumberPicker[3];
  public int[] selectOptions = new int[3];
  public View.OnClickListener cancelListener;
  private final Context mContext;
  private List<?> mOptions2Items, mOptions3Items;

  public OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
    mContext = context;
    panel = new LinearLayout(context);
    panel.setOrientation(LinearLayout.VERTICAL);
    titleBar = new LinearLayout(context);
    wheels = new LinearLayout(context);
    cancel = button("cancel");
    title = new TextView(context);
    title.setGravity(Gravity.CENTER);
    submit = button("submit");
    titleBar.addView(cancel);
    titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    titleBar.addView(submit);
    for (int i = 0; i < columns.length; i++) {
      columns[i] = new NumberPicker(context);
      columns[i].setTag("options" + (i + 1));
      columns[i].setVisibility(View.GONE);
      wheels.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
    panel.addView(titleBar);
    panel.addView(wheels);
    cancel.setOnClickListener(v -> {
      dismiss();
      if (cancelListener != null) {
        cancelListener.onClick(v);
      }
    });
    submit.setOnClickListener(v -> {
      dismiss();
      listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue(), v);
    });
  }

  /** Independent columns; a null list has no column. */
  public void setNPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
    List<?>[] items = {options1Items, options2Items, options3Items};
    for (int i = 0; i < columns.length; i++) {
      if (items[i] != null) {
        fill(i, items[i], selectOptions[i]);
      }
    }
  }

  public void setPicker(List<?> options1Items) {
    setPicker(options1Items, null, null);
  }

  public void setPicker(List<?> options1Items, List<?> options2Items) {
    setPicker(options1Items, options2Items, null);
  }

  /** Linked columns: each shows the list under the selected entries of the columns before it. */
  public void setPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
    mOptions2Items = options2Items;
    mOptions3Items = options3Items;
    fill(0, options1Items, selectOptions[0]);
    follow(0, selectOptions[1], selectOptions[2]);
    columns[0].setOnValueChangedListener((picker, oldVal, newVal) -> follow(0, 0, 0));
    columns[1].setOnValueChangedListener((picker, oldVal, newVal) -> follow(1, 0, 0));
  }

  public void show() {
    ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
    content.addView(panel, new FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
  }

  private void dismiss() {
    ((ViewGroup) panel.getParent()).removeView(panel);
  }

  private TextView button(String tag) {
    TextView button = new TextView(mContext);
    button.setTag(tag);
    button.setPadding(40, 30, 40, 30);
    return button;
  }

  private void follow(int column, int option2, int option3) {
    int option1 = columns[0].getValue();
    if (column == 0 && mOptions2Items != null) {
      fill(1, child(mOptions2Items, option1), option2);
    }
    if (mOptions3Items != null) {
      fill(2, child(child(mOptions3Items, option1), columns[1].getValue()), option3);
    }
  }

  private static List<?> child(List<?> items, int index) {
    return index < items.size() && items.get(index) instanceof List ? (List<?>) items.get(index) : Collections.emptyList();
  }

  private void fill(int column, List<?> items, int option) {
    // A NumberPicker shows one row at least, so an empty list shows one blank row.
    String[] texts = new String[Math.max(1, items.size())];
    texts[0] = "";
    for (int i = 0; i < items.size(); i++) {
      texts[i] = String.valueOf(items.get(i));
    }
    NumberPicker wheel = columns[column];
    wheel.setDisplayedValues(null);
    wheel.setMaxValue(texts.length - 1);
    wheel.setDisplayedValues(texts);
    wheel.setValue(option);
    wheel.setVisibility(View.VISIBLE);
  }
}
