// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (library not served here): a picker
// dialog with one wheel per level (options1..options3); the levels are linked, so turning a wheel refills the
// wheels below it from the lists of the item chosen above. The select listener gets the chosen indexes.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private static final String[] NAMES = {"options1", "options2", "options3"};
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options, NAMES);
        WheelView first = wheels.get(NAMES[0]);
        WheelView second = wheels.get(NAMES[1]);
        if (first != null) {
            first.setOnItemSelectedListener(index -> fillSecond());
        }
        if (second != null) {
            second.setOnItemSelectedListener(index -> fillThird());
        }
    }

    /** The items of each level; the second and third are lists per item of the level above (null: no level). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        show(NAMES[1], options2 != null);
        show(NAMES[2], options3 != null);
        fill(NAMES[0], options1);
        fillSecond();
    }

    @Override
    protected void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(current(NAMES[0]), current(NAMES[1]), current(NAMES[2]), clickView);
        }
    }

    private void fillSecond() {
        fill(NAMES[1], at(items2, current(NAMES[0])));
        fillThird();
    }

    private void fillThird() {
        fill(NAMES[2], at(at(items3, current(NAMES[0])), current(NAMES[1])));
    }

    private void fill(String name, List<T> items) {
        WheelView wheel = wheels.get(name);
        if (wheel == null) {
            return;
        }
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        wheel.setItems(texts);
        wheel.setCurrentItem(0);
    }

    private void show(String name, boolean visible) {
        WheelView wheel = wheels.get(name);
        if (wheel != null) {
            wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private int current(String name) {
        WheelView wheel = wheels.get(name);
        return wheel == null ? 0 : wheel.getCurrentItem();
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
