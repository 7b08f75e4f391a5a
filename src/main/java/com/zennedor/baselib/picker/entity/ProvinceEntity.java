package com.zennedor.baselib.picker.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets data/province_data_new.json: [{name, fullname, code, citylist: [{name,
 * fullname, code, arealist: [{name, fullname, code}]}]}]. The pickers show the short names.
 */
public class ProvinceEntity implements IPickerViewData {
    private String name;
    private String fullname;
    private String code;
    private List<Citys> citylist;

    public void setName(String name) {
        this.name = name;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Citys> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<Citys> citylist) {
        this.citylist = citylist;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class Citys implements IPickerViewData {
        private String name;
        private String fullname;
        private String code;
        private List<Areas> arealist;

        public void setName(String name) {
            this.name = name;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<Areas> getArealist() {
            return arealist;
        }

        public void setArealist(List<Areas> arealist) {
            this.arealist = arealist;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class Areas implements IPickerViewData {
            private String name;
            private String fullname;
            private String code;

            public void setName(String name) {
                this.name = name;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public void setCode(String code) {
                this.code = code;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
