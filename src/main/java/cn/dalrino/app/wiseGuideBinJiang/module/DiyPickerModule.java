/*
 * Shows a native wheel picker of one to three columns for JavaScript and settles a promise with
 * the chosen entries. pickerShow reads the options from the argument map, keeping a default
 * whenever a key is missing or unreadable, and converts the item arrays with
 * getArrayListWithReadableArray. It then builds and shows the picker on the UI thread. The
 * picker's select listener passes the chosen indexes to getJSMap, which looks up the texts in the
 * same lists and resolves the promise, while the cancel button rejects it with code "cancel". The
 * link flag decides whether the columns are independent flat lists or nested lists that follow the
 * choice in the column to their left.
 */
package cn.dalrino.app.wiseGuideBinJiang.module;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;

public class DiyPickerModule extends ReactContextBaseJavaModule {

  public DiyPickerModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void onCatalystInstanceDestroy() {
    super.onCatalystInstanceDestroy();
  }

  @Override
  public String getName() {
    // JavaScript reaches this module under this exact name through the native modules registry.
    return "DiyPickerModule";
  }

  @ReactMethod
  public void pickerShow(ReadableMap args, final Promise promise) {
    final Activity currentActivity = getCurrentActivity();
    if (currentActivity == null) {
      promise.reject("error", "Activity doesn't exist");
      return;
    }
    if (args == null || !(args instanceof ReadableMap)) {
      promise.reject("-1", "参数不正确");
      return;
    }
    String title = "", confirmText = "确定", cancelText = "取消";
    int rows = 0, linkStatus = 0;
    ArrayList items1 = new ArrayList(), items2 = new ArrayList(), items3 = new ArrayList();
    int items1CurIndex = 0, items2CurIndex = 0, items3CurIndex = 0;
    // 显示几行
    try {
      String rowsStr = args.getString("rows");
      rows = Integer.parseInt(rowsStr);
    } catch (Exception e) {}
    // rows must be 1, 2 or 3, so a missing or unparsable rows, which stays 0, is rejected here.
    if (rows <= 0 || rows > 3) {
      promise.reject("-1", "rows参数有误");
      return;
    }
    // 是否联动
    try {
      // 0 means independent columns, and any other parsed value, such as 1 or -1, selects linked
      // columns.
      String link = args.getString("link");
      linkStatus = Integer.parseInt(link);
    } catch (Exception e) {}
    // 获取标题
    try {
      String argsTitle = args.getString("title");
      // The title, confirm and cancel texts replace their defaults only when they are non-empty,
      // so an empty string keeps "", "确定" and "取消".
      if (argsTitle != null && argsTitle.length() > 0) {
        title = argsTitle;
      }
    } catch (Exception e) {}
    // 获取确认按钮
    try {
      String argsConfirmText = args.getString("confirmText");
      if (argsConfirmText != null && argsConfirmText.length() > 0) {
        confirmText = argsConfirmText;
      }
    } catch (Exception e) {}
    // 获取取消按钮
    try {
      String argsCancelText = args.getString("cancelText");
      if (argsCancelText != null && argsCancelText.length() > 0) {
        cancelText = argsCancelText;
      }
    } catch (Exception e) {}
    // 列表1
    try {
      ReadableArray argsItems1 = args.getArray("items1");
      // A missing or empty array leaves an empty list, which still goes to the picker unchanged.
      if (argsItems1 != null && argsItems1.size() > 0) {
        items1 = getArrayListWithReadableArray(argsItems1);
      }
    } catch (Exception e) {}
    // 列表2
    try {
      ReadableArray argsItems2 = args.getArray("items2");
      if (argsItems2 != null && argsItems2.size() > 0) {
        items2 = getArrayListWithReadableArray(argsItems2);
      }
    } catch (Exception e) {}
    // 列表3
    try {
      ReadableArray argsItems3 = args.getArray("items3");
      if (argsItems3 != null && argsItems3.size() > 0) {
        items3 = getArrayListWithReadableArray(argsItems3);
      }
    } catch (Exception e) {}
    // 列表1-默认
    try {
      // Default indexes go to setSelectOptions as parsed, and they are not checked against the
      // list sizes here.
      String items1CurIndexStr = args.getString("items1CurIndex");
      items1CurIndex = Integer.parseInt(items1CurIndexStr);
    } catch (Exception e) {}
    // 列表2-默认
    try {
      String items2CurIndexStr = args.getString("items2CurIndex");
      items2CurIndex = Integer.parseInt(items2CurIndexStr);
    } catch (Exception e) {}
    // 列表3-默认
    try {
      String items3CurIndexStr = args.getString("items3CurIndex");
      items3CurIndex = Integer.parseInt(items3CurIndexStr);
    } catch (Exception e) {}
    // 准备就绪
    final ArrayList finalItems1 = items1;
    final ArrayList finalItems2 = items2;
    final ArrayList finalItems3 = items3;
    final String finalConfirmText = confirmText;
    final String finalCancelText = cancelText;
    final String finalTitle = title;
    final int finalLinkStatus = linkStatus;
    final int finalRows = rows;
    final int finalItems1CurIndex = items1CurIndex;
    final int finalItems2CurIndex = items2CurIndex;
    final int finalItems3CurIndex = items3CurIndex;
    try {
      // The picker is a view, so it has to be built and shown on the UI thread rather than on the
      // thread that runs React methods.
      currentActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          OptionsPickerView pvOptions = new OptionsPickerBuilder(currentActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
              // The row count and link mode go along with the indexes so that getJSMap can choose
              // the matching way to look them up.
              promise.resolve(getJSMap(finalItems1, finalItems2, finalItems3, options1, option2, options3, finalRows, finalLinkStatus));
            }
          }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              promise.reject("cancel", "已取消");
            }
          }).setSubmitText(finalConfirmText)
            .setCancelText(finalCancelText)
            .setTitleText(finalTitle)
            .setSubCalSize(16)
            .setTitleSize(18)
            .setContentTextSize(18)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(Color.rgb(0x00, 0x99, 0xff))
            .setCancelColor(Color.rgb(0x00, 0x99, 0xff))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.rgb(0xe5, 0xe5, 0xe5))
            .isCenterLabel(false)
            .setCyclic(false, false, false)
            .setSelectOptions(finalItems1CurIndex, finalItems2CurIndex, finalItems3CurIndex)
            .isDialog(false)
            .build();
          // setNPicker takes one flat list per column, with unused columns passed as null.
          // setPicker expects items2 to hold one sub-list per first-column entry, and items3 to
          // hold one list of sub-lists per first-column entry.
          if (finalLinkStatus == 0) {
            // 非联动
            switch (finalRows) {
              case 1:
                pvOptions.setNPicker(finalItems1, null, null);
                break;
              case 2:
                pvOptions.setNPicker(finalItems1, finalItems2, null);
                break;
              case 3:
                pvOptions.setNPicker(finalItems1, finalItems2, finalItems3);
                break;
              default:
                promise.reject("-1", "rows参数有误");
                return;
            }
          } else {
            // 联动
            switch (finalRows) {
              case 1:
                pvOptions.setPicker(finalItems1);
                break;
              case 2:
                pvOptions.setPicker(finalItems1, finalItems2);
                break;
              case 3:
                pvOptions.setPicker(finalItems1, finalItems2, finalItems3);
                break;
              default:
                promise.reject("-1", "rows参数有误");
                return;
            }
          }
          pvOptions.show();
        }
      });
    } catch (Exception e) {
      // Only failures while posting the Runnable arrive here, because whatever run() throws
      // happens later on the UI thread, outside this try.
      promise.reject("error", e.getMessage());
    }

  }

  /**
   * 获取返回给React层的选中数据
   * @param items1 行1数据
   * @param items2 行2数据
   * @param items3 行3数据
   * @param option1  行1选中项
   * @param option2  行2选中项
   * @param option3  行3选中项
   * @param rows    总行数
   * @param linkStatus  是否联动
   */
  private WritableMap getJSMap(ArrayList items1, ArrayList items2, ArrayList items3, int option1, int option2, int option3, int rows, int linkStatus) {
    // Every key is always written: texts default to "" and indexes become decimal strings even
    // when a lookup fails. Example: linked, rows 2, items1 ["A","B"], items2 [["a1"],["b1","b2"]],
    // options (1,1) gives item1 "B", item2 "b2", index1 "1", index2 "1", item3 "".
    WritableMap map = Arguments.createMap();
    String item1 = "", item2 = "", item3 = "";
    // A rows value outside 1 to 3 matches no case and leaves all three texts "".
    switch (rows) {
      case 1:
        try {
          // A failed lookup, such as an out-of-range index or an element that isn't a String, is
          // caught. Assignments made earlier in the same try stay in place, so item1 can be filled
          // while item2 stays "".
          item1 = (String) items1.get(option1);
        } catch (Exception e){}
        break;
      case 2:
        if (linkStatus == 0) {
          // 非联动
          try {
            item1 = (String) items1.get(option1);
            item2 = (String) items2.get(option2);
          } catch (Exception e){}
        } else {
          // 联动
          try {
            item1 = (String) items1.get(option1);
            // In linked mode, items2's entry at option1 is the sub-list that the second column
            // showed for that first-column choice.
            ArrayList itemArray = (ArrayList) items2.get(option1);
            item2 = (String) itemArray.get(option2);
          } catch (Exception e){}
        }
        break;
      case 3:
        if (linkStatus  == 0) {
          // 非联动
          try {
            item1 = (String) items1.get(option1);
            item2 = (String) items2.get(option2);
            item3 = (String) items3.get(option3);
          } catch(Exception e){}
        } else {
          // 联动
          try {
            item1 = (String)items1.get(option1);
            ArrayList itemArray = (ArrayList) items2.get(option1);
            item2 = (String)itemArray.get(option2);
            // items3 is nested two levels deep, first by option1 and then by option2, before
            // option3 picks the text.
            ArrayList item3Array1 = (ArrayList) items3.get(option1);
            ArrayList item3Array2 = (ArrayList) item3Array1.get(option2);
            item3 = (String) item3Array2.get(option3);
          } catch(Exception e){}
        }
        break;
    }
    map.putString("item1", item1);
    map.putString("index1", "" + option1);
    map.putString("item2", item2);
    map.putString("index2", "" + option2);
    map.putString("item3", item3);
    map.putString("index3", "" + option3);
    return map;
  }

  /**
   * 将ReadableArray数据转换为List数据
   * @param array 将要转换的ReadableArray
   */
  private ArrayList getArrayListWithReadableArray(ReadableArray array) {
    // At each position the method tries getArray, and when the element isn't an array it falls
    // back to getString. The result holds Strings, lists of Strings, or lists of lists of Strings.
    // Example: ["a","b"] stays flat, and [["a1"],["b1","b2"]] becomes nested lists. A fourth level
    // makes every fallback throw, so the exception escapes to pickerShow, which keeps that list
    // empty.
    ArrayList arrayList = new ArrayList();
    if (array != null) {
      for (int i=0; i<array.size(); i++) {
        try {
          ArrayList secondLevel = new ArrayList();
          ReadableArray secondArray = array.getArray(i);
          for (int j=0; j<secondArray.size(); j++) {
            try {
              ArrayList thirdLevel = new ArrayList();
              ReadableArray thirdArray = secondArray.getArray(j);
              for (int k=0; k<thirdArray.size(); k++) {
                thirdLevel.add(thirdArray.getString(k));
              }
              // thirdLevel is added only after its loop finishes, so a failing element never
              // leaves a half-filled list behind.
              secondLevel.add(thirdLevel);
            } catch (Exception e) {
              secondLevel.add(secondArray.getString(j));
            }
          }
          arrayList.add(secondLevel);
        } catch (Exception e) {
          arrayList.add(array.getString(i));
        }
      }
    }
    return arrayList;
  }

}
