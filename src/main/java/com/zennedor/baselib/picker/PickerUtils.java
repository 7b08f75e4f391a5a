/*
 * Shows a three-level address picker and a date picker built with the pickerview library.
 * getInstance must run first, because it stores the Activity that both kinds of dialog are built
 * on. The single shared instance keeps three parallel lists: provinces, each province's cities,
 * and each city's areas. showPickerView refills those lists from the bundled assets JSON or from a
 * caller's AreaBean tree and hands them to the picker. On confirm, it joins the three chosen names
 * into one string and passes it back in an AreaBean; the time picker overloads only choose which
 * date fields appear and an optional range.
 */
package com.zennedor.baselib.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zennedor.baselib.BaseApp;
import com.zennedor.baselib.bean.AreaBean;
import com.zennedor.baselib.callback.OnCallback;
import com.zennedor.baselib.picker.entity.ProvinceEntity;
import com.zennedor.baselib.utils.FileUtil;
import com.zennedor.baselib.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间选择器、地址选择器
 */

public class PickerUtils {
    /**
     * The one shared instance, created on the first getInstance call and reused by every later
     * call.
     */
    private static PickerUtils picker;
    /**
     * Static so getInstance can replace it; it holds the Activity from the latest getInstance
     * call, which both pickers use as their host.
     */
    private static Activity context;
    /**
     * Entry i of options2Items holds the cities of province i here, and options3Items entry i, j
     * holds the areas of city j of that province; the picker and the select listener both depend
     * on these indexes matching.
     */
    private List<ProvinceEntity> options1Items = new ArrayList<>();
    private List<List<ProvinceEntity.Citys>> options2Items = new ArrayList<>();
    private List<List<List<ProvinceEntity.Citys.Areas>>> options3Items = new ArrayList<>();

    private PickerUtils(){
    }

    /**
     * 初始化 - 开发过程中需要自己进行初始化，否责上下文可能为null
     * @param context
     */
    public static PickerUtils getInstance(Activity context){
        // Set on every call, before the instance check, so an existing instance moves to the
        // newest Activity.
        PickerUtils.context = context;
        if (picker == null) {
            return picker = new PickerUtils();
        }
        return picker;
    }



    /**
     * 选择城市弹窗
     * @param isAssets
     * @param areaBeans
     * @param de1
     * @param de2
     * @param de3
     * @param onCallback
     */
    public void showPickerView(boolean isAssets,ArrayList<AreaBean> areaBeans, int de1,int de2,int de3, OnCallback<AreaBean> onCallback) {
        //选项选择器
        if (isAssets) {
            initJsonData();
        }else {
            // With caller data, a null or empty list stops here with a toast before any list is
            // touched.
            if (areaBeans== null || areaBeans.isEmpty()) {
                ToastUtils.showShort("暂无数据");
                return;
            }
            initJsonData2(areaBeans);
        }

        if (options1Items == null || options2Items == null) {
            ToastUtils.showShort("暂无数据");
            return;
        }
        // The listener reads the lists when the user confirms, not when it is built, so it sees
        // whatever the last fill left. Positions 0, 1, 2 give the name of province 0, city 1 of
        // that province and area 2 of that city, joined with dashes into the AreaBean address.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2).getPickerViewText() + "-" + options3Items.get(options1).get(options2).get(options3).getPickerViewText();


                AreaBean bean = new AreaBean();
                bean.setAddress(tx);

                // A null callback is allowed; the selection is then dropped.
                if (onCallback!=null) {
                    onCallback.callback(bean);
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        // Passing all three lists gives linked columns, where changing the province reloads the
        // city and area columns from the matching entries.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 选择城市弹窗
     * @param isAssets true:使用工程中资源文件地址数据 false:使用传入的地址数据
     * @param areaBeans isAssets=false时需要传地址数据，如果isAssets=true，这里可以传null
     */
    public void showCityPickerView(boolean isAssets,ArrayList<AreaBean> areaBeans, OnCallback<AreaBean> onCallback) {
        // Zeros are passed for the three extra position arguments.
        showPickerView(isAssets,areaBeans, 0, 0, 0, onCallback);
    }

    /**
     * 选择城市弹窗
     * @param isAssets true:使用工程中资源文件地址数据 false:使用传入的地址数据
     */
    public void showCityPickerView(boolean isAssets, OnCallback<AreaBean> onCallback) {
        // Only useful with isAssets true; with false, the null list ends in the no-data toast.
        showPickerView(isAssets,null, 0, 0, 0, onCallback);
    }

    /**
     * 将数据转换为地址数据
     */
    private void initJsonData2(ArrayList<AreaBean> areaBeans) {//解析数据
        // Returns without clearing, so whatever the lists held before stays in place.
        if (areaBeans==null || areaBeans.isEmpty()) {
          return;
        }

        // Cleared so a second call replaces the earlier provinces rather than appending to them.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();

        for (AreaBean item: areaBeans) {
            ProvinceEntity pro = new ProvinceEntity();
            pro.setName(item.getName());
            pro.setFullname(item.getFullname());
            pro.setCode(item.getId());
            List<AreaBean> sonRegionList = item.getSonRegionList();
            List<ProvinceEntity.Citys> cityList = new ArrayList<>();
            List<List<ProvinceEntity.Citys.Areas>> areaLists = new ArrayList<>();
            // A province with no sub-regions still gets an empty city list and an empty area list,
            // which keeps its index aligned with options1Items.
            if (sonRegionList!=null) {
                for (AreaBean item1:sonRegionList) {
                    ProvinceEntity.Citys city = new ProvinceEntity.Citys();
                    city.setName(item1.getName());
                    city.setFullname(item1.getFullname());
                    city.setCode(item1.getId());

                    List<AreaBean> sonRegionList1 = item1.getSonRegionList();
                    List<ProvinceEntity.Citys.Areas> areaList = new ArrayList<>();
                    // A city without sub-regions gets no arealist on its entity, but its empty
                    // area list is still added below.
                    if (sonRegionList1!=null) {
                        for (AreaBean item2:sonRegionList1) {
                            ProvinceEntity.Citys.Areas areas = new ProvinceEntity.Citys.Areas();
                            areas.setName(item2.getName());
                            areas.setFullname(item2.getFullname());
                            areas.setCode(item2.getId());
                            areaList.add(areas);
                        }

                        city.setArealist(areaList);
                    }
                    // 每个城市占一项，保持与城市列表下标一致
                    areaLists.add(areaList);

                    cityList.add(city);
                }
            }

            // 每个省份各添加一次城市和地区数据
            options2Items.add(cityList);
            options3Items.add(areaLists);

            pro.setCitylist(cityList);

            options1Items.add(pro);

            // Logs the three sizes after each province; they grow by one together, so all three
            // match.
            LogUtils.e("当前数据==="+options1Items.size()+","+options2Items.size()+","+options3Items.size());
        }

    }

    /**
     * 将数据转换为地址数据
     */
    private void initJsonData() {//解析数据
        String JsonData = null;
        try {
            // On a read failure JsonData stays null and is still handed to the Gson parse below.
            JsonData = FileUtil.readFile(BaseApp.instance.getAssets().open("data/province_data_new.json"));//获取assets目录下的json文件数据
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<ProvinceEntity> jsonBean = GsonUtils.GsonToList(JsonData, ProvinceEntity.class);//用Gson将json数据转换为实体对象

        // The parsed list itself becomes the province level rather than being copied into it,
        // unlike the caller-data path, which clears and refills.
        options1Items = jsonBean;
        // Cleared first so that the other levels start from the first province again.
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            List<ProvinceEntity.Citys> city_AreaList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<ProvinceEntity.Citys.Areas>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）


            List<ProvinceEntity.Citys> citys = jsonBean.get(i).getCitylist();

            for (int j = 0; j < citys.size(); j++) {//遍历该省份的所有城市
                List<ProvinceEntity.Citys.Areas> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.add(citys.get(j));//添加城市
                // The city's own area list object is what gets stored, replacing the empty list
                // made just above.
                City_AreaList = citys.get(j).getArealist();

                province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(city_AreaList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

    }

    /**
     * 显示时间选择器
     * @param format 0:年月日 1:年月
     * @param date
     */
    public void  showTimePickerView(int format, View date,Calendar startDate,Calendar endDate,OnTimeSelectListener callback){
        boolean[] type;
        if (format==1) {
            // Flags are year, month, day, hour, minute, second; format 1 keeps only year and
            // month.
            type =  new boolean[]{true, true, false, false, false, false};
        }else {
            // Any format value other than 1, not just 0, shows year, month and day.
            type =  new boolean[]{true, true, true, false, false, false};
        }


        // The given listener receives the chosen date; the overloads below pass null for both
        // range ends.
        TimePickerView pvCustomTime = new TimePickerBuilder(context, callback)
                .setRangDate(startDate,endDate)
                .setType(type)
                .build();

        pvCustomTime.setTitleText("选择时间");
        // Opens on the current date whatever range was given.
        pvCustomTime.setDate(Calendar.getInstance());
        // The view given to show is the one handed back to onTimeSelect, so one listener can tell
        // which field was tapped.
        pvCustomTime.show(date);
    }

    public void  showTimePickerView(View date,OnTimeSelectListener callback){
        // Year-month-day picker with no range limits.
        showTimePickerView(0,date,null,null,callback);
    }

    public void  showTimePickerView(int format,View date,OnTimeSelectListener callback){
        showTimePickerView(format,date,null,null,callback);
    }

    public interface OnSelectListener{
        void onSelect(String select);
    }

}
