// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (library not served here): a picker
// dialog with wheels year, month, day, hour, min, second (those setType hides are not shown), each with its label,
// offering only values within setRangDate; turning one re-limits the ones below it and tells the change listener
// the Date shown. It opens on setDate (else now); the select listener gets the chosen Date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final String[] NAMES = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] LOWEST = {0, 1, 1, 0, 0, 0};
    private static final int[] HIGHEST = {0, 12, 31, 23, 59, 59};
    private final int[] start;
    private final int[] end;
    private final int[] value;
    private final int[] lowest = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options, NAMES);
        start = options.startDate != null ? fields(options.startDate) : new int[]{1900, 1, 1, 0, 0, 0};
        end = options.endDate != null ? fields(options.endDate) : new int[]{2100, 12, 31, 23, 59, 59};
        value = fields(Calendar.getInstance());
        for (int i = 0; i < NAMES.length; i++) {
            WheelView wheel = wheels.get(NAMES[i]);
            if (wheel == null) {
                continue;
            }
            boolean shown = options.type == null || i >= options.type.length || options.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheel.setLabel(options.labels[i]);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                value[field] = lowest[field] + index;
                refresh();
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(getDate());
                }
            });
        }
        refresh();
    }

    /** The date the wheels open on (kept within the range). */
    public void setDate(Calendar date) {
        System.arraycopy(fields(date), 0, value, 0, 6);
        refresh();
    }

    @Override
    protected void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getDate(), clickView);
        }
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
        return c.getTime();
    }

    /** Keeps every field within the range, given the fields above it, and refills the wheels. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int highest = HIGHEST[i];
            if (i == 2) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(value[0], value[1] - 1, 1);
                highest = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            int lo = i == 0 || atStart ? start[i] : LOWEST[i];
            int hi = i == 0 || atEnd ? end[i] : highest;
            hi = Math.max(lo, Math.min(hi, i == 0 ? hi : highest));
            value[i] = Math.max(lo, Math.min(hi, value[i]));
            lowest[i] = lo;
            atStart &= value[i] == start[i];
            atEnd &= value[i] == end[i];
            WheelView wheel = wheels.get(NAMES[i]);
            if (wheel != null) {
                List<String> texts = new ArrayList<>();
                for (int v = lo; v <= hi; v++) {
                    texts.add(i == 0 ? String.valueOf(v) : String.format(Locale.ROOT, "%02d", v));
                }
                wheel.setItems(texts);
                wheel.setCurrentItem(value[i] - lo);
            }
        }
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }
}
