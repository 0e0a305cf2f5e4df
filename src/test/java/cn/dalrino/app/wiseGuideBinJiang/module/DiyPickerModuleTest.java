/*
 * Drives DiyPickerModule.pickerShow with JS-style maps of string values, then reads the picker
 * panel in the activity's content view, finding wheels and buttons by tag. The Promise records
 * each resolve or reject in order, so one test can assert several outcomes together. The cases
 * cover plain columns, linked columns that follow their parent's selection, and rejections.
 */
package cn.dalrino.app.wiseGuideBinJiang.module;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.NumberPicker;

import cn.dalrino.app.wiseGuideBinJiang.AppHost;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiyPickerModuleTest extends AppHost {

  private DiyPickerModule picker;
  private final List<Object> settled = new ArrayList<>();
  /**
   * A rejection is stored as its code and message joined by a space, the form the assertions
   * compare.
   */
  private final Promise promise = new Promise() {
    @Override
    public void resolve(Object value) {
      settled.add(value);
    }

    @Override
    public void reject(String code, String message) {
      settled.add(code + " " + message);
    }
  };

  @Before
  public void findModule() {
    picker = context.getNativeModule(DiyPickerModule.class);
  }

  /**
   * Searches only the activity's content view; once submit or cancel has dismissed a panel, its
   * views are no longer found there.
   */
  private View panelView(String tag) {
    return activity.findViewById(android.R.id.content).findViewWithTag(tag);
  }

  /**
   * Columns are numbered from 1, matching tags options1 to options3. Returns the text of the
   * selected row, not its index.
   */
  private String shown(int column) {
    NumberPicker wheel = (NumberPicker) panelView("options" + column);
    return wheel.getDisplayedValues()[wheel.getValue()];
  }

  @Test
  public void confirmResolvesTheChosenRows() {
    // Two unlinked columns, each starting at index 1, so submitting without moving the wheels
    // picks B and y.
    picker.pickerShow(JavaOnlyMap.of("rows", "2", "link", "0", "items1", JavaOnlyArray.of("A", "B", "C"),
      "items2", JavaOnlyArray.of("x", "y"), "items1CurIndex", "1", "items2CurIndex", "1"), promise);
    panelView("submit").performClick();
    // The unused third column still appears in the result, with item3 as an empty string and
    // index3 as 0.
    assertEquals(Arrays.asList(JavaOnlyMap.of("item1", "B", "index1", "1", "item2", "y", "index2", "1",
      "item3", "", "index3", "0")), settled);
  }

  @Test
  public void linkedColumnsFollowTheirParents() {
    // Linked levels: items2[i] lists the children of items1[i], and items3[i][j] lists those of
    // items2[i][j]. Only items3CurIndex is given, so the first two columns start at 0.
    JavaOnlyMap args = JavaOnlyMap.of("rows", "3", "link", "1", "items1", JavaOnlyArray.of("浙江", "江苏"),
      "items2", JavaOnlyArray.of(JavaOnlyArray.of("杭州", "宁波"), JavaOnlyArray.of("南京")),
      "items3", JavaOnlyArray.of(JavaOnlyArray.of(JavaOnlyArray.of("上城", "西湖"), JavaOnlyArray.of("海曙")),
        JavaOnlyArray.of(JavaOnlyArray.of("玄武"))),
      "items3CurIndex", "1");
    picker.pickerShow(args, promise);
    panelView("submit").performClick();
    // Trace: column 1 at 0 is 浙江; column 2 then lists 杭州 and 宁波 at 0; column 3 lists 上城 and 西湖 at
    // index 1, giving 西湖.
    assertEquals(Arrays.asList(JavaOnlyMap.of("item1", "浙江", "index1", "0", "item2", "杭州", "index2", "0",
      "item3", "西湖", "index3", "1")), settled);

    // The same map is reused with the first column at 1, and the wheels are read without
    // submitting. Column 2 must now list only 南京, and column 3 only 玄武.
    args.put("items1CurIndex", "1");
    picker.pickerShow(args, promise);
    assertEquals(Arrays.asList("江苏", "南京", "玄武"), Arrays.asList(shown(1), shown(2), shown(3)));
  }

  @Test
  public void badRowsNoActivityAndCancelReject() {
    // rows 5 and a missing rows both reject with code -1. The valid third call shows a panel, and
    // its cancel button gives the cancel rejection.
    picker.pickerShow(JavaOnlyMap.of("rows", "5"), promise);
    picker.pickerShow(new JavaOnlyMap(), promise);
    picker.pickerShow(JavaOnlyMap.of("rows", "1", "items1", JavaOnlyArray.of("A")), promise);
    panelView("cancel").performClick();
    // With no current activity, even a valid rows value rejects, with code error.
    context.onHostResume(null);
    picker.pickerShow(JavaOnlyMap.of("rows", "1"), promise);
    assertEquals(Arrays.asList("-1 rows参数有误", "-1 rows参数有误", "cancel 已取消", "error Activity doesn't exist"), settled);
  }

}
