/*
 * Generic envelope that each response is parsed into. RxHelper compares status against these
 * codes.
 */
package com.ralmelin.ralmelin.https.htttpUtils;

public class BaseResult<T> {

    /**
     * 成功
     */
    public static final int RESULT_OK = 0;
    /**
     * 其他设备登陆
     */
    public static final int ANOTHER_LOGIN = 500000;

    /**
     * 个体车
     */
    public static final int REGISTER_CAR_OWNER = 200101;

    /**
     * 司机注册
     */
    public static final int REGISTER_DRIVER = 200103;

    public int status ;//0为正常

    public String message ;

    /**
     * May be null, and RxHelper.handleResult then fails even when status is 0.
     */
    public T data;
}
