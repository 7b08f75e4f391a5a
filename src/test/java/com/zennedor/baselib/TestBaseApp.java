package com.zennedor.baselib;

/** The base library's host in its tests: BaseApp with the server address from the xihu.base.url setting. */
public class TestBaseApp extends BaseApp {
    @Override
    public void initApp() {
    }

    @Override
    public String appName() {
        return "xihu";
    }

    @Override
    public String comName() {
        return "ccys";
    }

    @Override
    public String basePath() {
        return System.getProperty("xihu.base.url", "http://127.0.0.1:9/");
    }

    @Override
    public String baseImgUrl() {
        return "";
    }
}
