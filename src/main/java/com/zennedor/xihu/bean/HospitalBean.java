/*
 * Hospital data holder with getters for every field but setters only for id, name, price and
 * fromType. The other fields cannot be changed through any shown method. The second constructor
 * builds a name-only entry.
 */
package com.zennedor.xihu.bean;

import java.math.BigDecimal;

/**
 * Hospital row. Also carries the local choices of PopupHospital (drug and report types, made with
 * the name only); fromType says which list the popup showed.
 */
public class HospitalBean {
    private String id;
    private String name;
    /**
     * Held as BigDecimal so a decimal price is kept exactly; it may be null when not given.
     */
    private BigDecimal hospitalServicePrice;
    /**
     * Neither constructor sets it, so it stays null until setFromType is called.
     */
    private String fromType;
    private String cityId;
    private String level;
    private String img;
    private String cover;
    private String content;
    private String description;
    /**
     * "1" when the hospital has services open; hospitalService then names them.
     */
    private String phServiceMark;
    private String hospitalService;

    public HospitalBean() {
    }

    /**
     * Only the name is set; id, price and every other field stay null, so code reading them must
     * allow for null.
     */
    public HospitalBean(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getHospitalServicePrice() {
        return hospitalServicePrice;
    }

    public void setHospitalServicePrice(BigDecimal hospitalServicePrice) {
        this.hospitalServicePrice = hospitalServicePrice;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getCityId() {
        return cityId;
    }

    public String getLevel() {
        return level;
    }

    public String getImg() {
        return img;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getPhServiceMark() {
        return phServiceMark;
    }

    public String getHospitalService() {
        return hospitalService;
    }
}
