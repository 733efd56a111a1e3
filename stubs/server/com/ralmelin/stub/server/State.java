/*
 * Stand-in for the app's backend (NOT the real server): the in-memory state and the entity classes.
 * Non-transient fields are the JSON keys the app's models read (Gson leaves out nulls).
 */
package com.ralmelin.stub.server;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public class State {

    /** UserInfo keys. */
    public static class User {
        public String carownerId, phone, userType, carOwnerType, auditStatus = "0", remark, nickName, headImage;
        public String balance, freezingBalance, bankcardNo, bankcardAccountbank, bankcardType, logo, isBindingCar;
        public String name, idCardNo, idCardJust, idCardHand;
        public String companyName, companyCreditcode, companyOpeningbank, companyAccountbankAccount;
        public String companyOperate, companyOperateMobile, companyOperateIdcard;
        public String companyBusinessLicense, companyOpenIcence, companyOperateIdcardimg;
        transient String password, token, payPassword, bankcardIdcard, bankcardName, bankcardMobile;
        transient BigDecimal money = BigDecimal.ZERO.setScale(2), frozen = BigDecimal.ZERO.setScale(2);
        transient int failedLogins;
        transient String pendingCardNo, pendingCardIdcard, pendingCardName, pendingCardMobile;
    }

    /** CarEntity keys. */
    public static class Car {
        public String id, carOwnerId, carOwnerMobile, licensePlate, transportationLicense, vehicleTypeId, vehicleTypeCode;
        public String vehicleTypeName, carLength, carWidth, carHeight, loadWeight, cargoSpace, drivingLicense, vehiclePhoto;
        public String transportCertificate, enterpriseTransportationLicense, auditStatus, driverName, driversLicense;
        public String driversMobileNumber, createTime, upStringTime, failureWhy, oilCardBinding = "0", isDelete = "0", auditor;
        transient String oilCardNo, oilCardTime;
        transient BigDecimal oilBalance = BigDecimal.ZERO.setScale(2);
    }

    /** OrderDetail keys: hall orders (from the seed) and grabbed child orders. */
    public static class Order {
        public String id, orderNum, orderNumChild, carownerId, carownerName, goodsownerId;
        public String longitudeStart, latitudeStart, longitudeEnd, latitudeEnd, goodsName, goodsType, goodsPriceUnit;
        public String goodsPikeTime, goodsArriveTime, demandServiceMode, demandVehicleType, demandVehicleLength;
        public String demandUnitPrice, demandDelivergoodsNumber, stock, numberRobOrder, numberExtractgoods;
        public String numberExtractgoodsActual, numberArrivegoods, driverName, driversMobileNumber;
        public String loadName, loadMobile, loadProvinceName, loadCityName, loadAddress, loadDetailAddress;
        public String unloadingName, unloadingMobile, unloadingProvinceName, unloadingCityName, unloadingAddress, unloadingDetailAddress;
        public String isBond, bond, isExtractgoodsBill, extractgoodsBill, isUnloadgoodsBill, unloadgoodsBill;
        public String oilWastagePercentage, obtainPrice, servicePrice, freight, carId, carNo, carType, orderStatus;
        public String createTime, timeDeliveryGoods, timeArriveGoods, cancelRemark, cancelImg, isDelete, headImage;
        transient String lockedBy;
        transient long lockUntil;
        transient boolean bondPaid, cashedOut;
        transient String statusBeforeCancelRequest, cashApplicationId;
        transient List<Map<String, String>> logistics = new ArrayList<>();
        transient List<double[]> track = new ArrayList<>();
        transient Map<String, String> appeal;
    }

    /** WalletDetail keys. */
    public static class Bill {
        public String id, userId, balance, status = "1", createTime, userType, phone, orderNumber, transactionId, transactionType;
    }

    /** WalletMsgResult keys. */
    public static class WalletMsg {
        public String id, carownerId, type, title, price, mode, account, transactionNum, orderNum, orderNumChild, orderNumChildId;
        public String createTime, isRead = "0", isDelete = "0";
    }

    /** SystermMsgVo keys. */
    public static class SysMsg {
        public String id, carownerId, userType, statusType, title, systemMessage, remarks, causeOfFailure, carId, carNo;
        public String createTime, isRead = "0";
    }

    /** A WeChat payment order; answered unpaid until a test calls markPaid. */
    static class Payment {
        String prepayId, type, phone, orderChildNum, oilcardId, carNum;
        BigDecimal price;
        boolean paid;
    }

    /** An app release published for the version check (none until a test publishes one). */
    static class Release {
        String versionCode, versionName, apkUrl, updateLog, targetSize, constraint;
    }

    static class Sms {
        String code;
        long sentAt, verifiedAt;
    }

    final List<User> users = new ArrayList<>();
    final Set<String> oldTokens = new HashSet<>();
    final Map<String, Sms> sms = new HashMap<>();
    final List<Car> cars = new ArrayList<>();
    final List<Order> sourceOrders = new ArrayList<>();
    final List<Order> childOrders = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final List<WalletMsg> walletMsgs = new ArrayList<>();
    final List<SysMsg> sysMsgs = new ArrayList<>();
    final Map<String, Payment> payments = new HashMap<>();
    final Map<String, List<String>> cashApplications = new HashMap<>();
    Release release;
    private final SecureRandom random = new SecureRandom();
    private long ids = 1000;

    synchronized String nextId() {
        return String.valueOf(++ids);
    }

    // ---------------------------------------------------------------- users

    User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    User byId(String id) {
        for (User u : users) if (u.carownerId.equals(id)) return u;
        return null;
    }

    User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    User newUser(String phone, String md5Password, String userType) {
        User u = new User();
        u.carownerId = nextId();
        u.phone = phone;
        u.password = md5Password;
        u.userType = userType;
        users.add(u);
        return u;
    }

    /** A new login replaces the previous token, which then answers 500000. */
    String issueToken(User u) {
        if (u.token != null) oldTokens.add(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.failedLogins = 0;
        return u.token;
    }

    /** The user as /car/finduser sends it, with the derived fields filled in. */
    User view(User u) {
        u.balance = u.money.toPlainString();
        u.freezingBalance = u.frozen.toPlainString();
        u.isBindingCar = "0";
        for (Car c : carsOf(u)) if ("2".equals(c.auditStatus)) u.isBindingCar = "1";
        return u;
    }

    void auditUser(User u, String status, String reason) {
        u.auditStatus = status;
        u.remark = "3".equals(status) ? reason : null;
        boolean company = "2".equals(u.carOwnerType);
        sysMsg(u, company ? ("2".equals(status) ? "3" : "4") : ("2".equals(status) ? "1" : "2"),
                (company ? "企业认证" : "个人认证") + ("2".equals(status) ? "已通过" : "未通过"), reason, null);
    }

    // ---------------------------------------------------------------- SMS codes

    /** Generates a 4-digit code and "sends" it: the console stands in for the SMS gateway. */
    void sendSms(String phone, String type) {
        Sms s = sms.get(phone);
        long now = System.currentTimeMillis();
        if (s != null && now - s.sentAt < 60_000) {
            throw new StubServer.Fail(110000, "验证码发送过于频繁，请60秒后再试");
        }
        s = new Sms();
        s.code = String.format("%04d", random.nextInt(10000));
        s.sentAt = now;
        sms.put(phone, s);
        System.out.println("[stub-server SMS] to " + phone + " (type " + type + "): 验证码 " + s.code);
    }

    /** Checks a code (valid 5 minutes); marks the phone verified. */
    void checkCode(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null) throw new StubServer.Fail("请先获取验证码");
        if (System.currentTimeMillis() - s.sentAt > 5 * 60_000) throw new StubServer.Fail("验证码已过期，请重新获取");
        if (!s.code.equals(code)) throw new StubServer.Fail("验证码错误");
        s.verifiedAt = System.currentTimeMillis();
    }

    /** The phone passed an SMS check in the last 10 minutes (needed before setting passwords etc.); one use per check. */
    void requireVerified(String phone) {
        Sms s = sms.get(phone);
        if (s == null || s.verifiedAt == 0 || System.currentTimeMillis() - s.verifiedAt > 10 * 60_000) {
            throw new StubServer.Fail("请先完成短信验证");
        }
        s.verifiedAt = 0;
    }

    // ---------------------------------------------------------------- cars

    List<Car> carsOf(User u) {
        List<Car> list = new ArrayList<>();
        for (Car c : cars) if (c.carOwnerId.equals(u.carownerId) && "0".equals(c.isDelete)) list.add(c);
        return list;
    }

    Car carById(String id) {
        for (Car c : cars) if (c.id.equals(id) && "0".equals(c.isDelete)) return c;
        return null;
    }

    Car carByPlate(String plate) {
        for (Car c : cars) if (c.licensePlate.equals(plate) && "0".equals(c.isDelete)) return c;
        return null;
    }

    void auditCar(Car c, String status, String reason) {
        c.auditStatus = status;
        c.failureWhy = "3".equals(status) ? reason : null;
        c.upStringTime = now();
        User owner = byId(c.carOwnerId);
        SysMsg m = sysMsg(owner, "2".equals(status) ? "7" : "8", "车辆认证" + ("2".equals(status) ? "已通过" : "未通过"), reason, c);
        m.carId = c.id;
        m.carNo = c.licensePlate;
    }

    // ---------------------------------------------------------------- orders

    void loadSeed(File f) {
        try {
            String json = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            List<Order> seed = StubServer.GSON.fromJson(json, new TypeToken<List<Order>>() { }.getType());
            for (Order o : seed) {
                o.id = nextId();
                o.orderStatus = "1";
                o.createTime = now();
                sourceOrders.add(o);
            }
        } catch (IOException e) {
            System.out.println("[stub-server] no order seed at " + f.getAbsolutePath() + " (" + e + ")");
        }
    }

    Order sourceByNum(String num) {
        for (Order o : sourceOrders) if (o.orderNum.equals(num)) return o;
        return null;
    }

    Order childByNum(String num) {
        for (Order o : childOrders) if (o.orderNumChild.equals(num)) return o;
        return null;
    }

    Order orderById(String id) {
        for (Order o : childOrders) if (o.id.equals(id)) return o;
        for (Order o : sourceOrders) if (o.id.equals(id)) return o;
        return null;
    }

    /** One line of the order's logistics list (TrackEntity keys). */
    void log(Order o, String title) {
        Map<String, String> e = new HashMap<>();
        Date d = new Date();
        e.put("dateDate", format("yyyy-MM-dd", d));
        e.put("dateTime", format("HH:mm:ss", d));
        e.put("orderTitle", title);
        e.put("orderLogisticsCar", o.carNo);
        o.logistics.add(0, e);
    }

    /** What the goods owner / platform does to a grabbed order, outside the app, with the reason and picture they give. */
    void goodsOwnerSets(Order o, String status, String reason, String picture) {
        if ("205".equals(status)) o.statusBeforeCancelRequest = o.orderStatus;
        if ("201".equals(status) || "207".equals(status) || "208".equals(status)) releaseStock(o);
        if ("205".equals(status) || "207".equals(status) || "208".equals(status)) {
            o.cancelRemark = reason;
            o.cancelImg = picture;
        }
        if ("101".equals(status) && o.appeal != null) o.appeal.put("appealStatus", "2");
        if ("410".equals(status) && o.appeal != null) {
            o.appeal.put("appealStatus", "3");
            o.appeal.put("refusalReason", reason);
        }
        o.orderStatus = status;
        if ("406".equals(status)) o.timeDeliveryGoods = now();
        if ("100".equals(status) || "101".equals(status)) {
            o.timeArriveGoods = now();
            if (o.bondPaid) {
                User u = byId(o.carownerId);
                u.frozen = u.frozen.subtract(new BigDecimal(o.bond));
                u.money = u.money.add(new BigDecimal(o.bond));
                bill(u, "3", new BigDecimal(o.bond), o.orderNumChild);
                walletMsg(u, "4", "保证金退还", new BigDecimal(o.bond), "余额", o);
                o.bondPaid = false;
            }
        }
        log(o, statusText(status));
    }

    void releaseStock(Order child) {
        Order src = sourceByNum(child.orderNum);
        if (src != null) src.stock = new BigDecimal(src.stock).add(new BigDecimal(child.numberRobOrder)).toPlainString();
    }

    static String statusText(String s) {
        switch (s) {
            case "401": return "车主已抢单，等待货主确认";
            case "201": return "货主拒绝抢单";
            case "402": return "货主已确认，等待提货";
            case "403": return "已提货，等待货主确认";
            case "405": return "货主拒绝提货";
            case "406": return "运输中";
            case "407": return "已送达，等待货主收货";
            case "408": return "已申诉，等待处理";
            case "409": return "货主拒绝收货";
            case "410": return "申诉未通过";
            case "205": return "货主申请取消订单";
            case "100": return "已完成";
            case "101": return "申诉通过，已完成";
            default: return "订单已取消";
        }
    }

    // ---------------------------------------------------------------- wallet and messages

    Bill bill(User u, String transactionType, BigDecimal amount, String orderNumber) {
        Bill b = new Bill();
        b.id = nextId();
        b.userId = u.carownerId;
        b.phone = u.phone;
        b.userType = u.userType;
        b.balance = amount.setScale(2).toPlainString();
        b.createTime = now();
        b.orderNumber = orderNumber;
        b.transactionId = "T" + b.id;
        b.transactionType = transactionType;
        bills.add(0, b);
        return b;
    }

    WalletMsg walletMsg(User u, String type, String title, BigDecimal price, String mode, Order o) {
        WalletMsg m = new WalletMsg();
        m.id = nextId();
        m.carownerId = u.carownerId;
        m.type = type;
        m.title = title;
        m.price = price.setScale(2).toPlainString();
        m.mode = mode;
        m.account = u.phone;
        m.transactionNum = "T" + m.id;
        if (o != null) {
            m.orderNum = o.orderNum;
            m.orderNumChild = o.orderNumChild;
            m.orderNumChildId = o.id;
        }
        m.createTime = now();
        walletMsgs.add(0, m);
        return m;
    }

    SysMsg sysMsg(User u, String statusType, String title, String cause, Car c) {
        SysMsg m = new SysMsg();
        m.id = nextId();
        m.carownerId = u.carownerId;
        m.userType = u.userType;
        m.statusType = statusType;
        m.title = title;
        m.systemMessage = title;
        m.remarks = title;
        m.causeOfFailure = cause;
        m.createTime = now();
        sysMsgs.add(0, m);
        return m;
    }

    /** A WeChat payment becomes paid: recharge (1), bond (2) or oil card (3) takes effect. */
    void markPaid(String prepayId) {
        Payment p = payments.get(prepayId);
        if (p == null || p.paid) return;
        p.paid = true;
        User u = byPhone(p.phone);
        if ("1".equals(p.type)) {
            u.money = u.money.add(p.price);
            bill(u, "1", p.price, null);
            walletMsg(u, "1", "账户充值", p.price, "微信支付", null);
        } else if ("2".equals(p.type)) {
            Order o = childByNum(p.orderChildNum);
            o.bondPaid = true;
            u.frozen = u.frozen.add(p.price);
            bill(u, "7", p.price, o.orderNumChild);
            walletMsg(u, "3", "订单保证金冻结", p.price, "微信支付", o);
        } else if ("3".equals(p.type)) {
            Car c = carByPlate(p.carNum);
            c.oilBalance = c.oilBalance.add(p.price);
            walletMsg(u, "7", "油卡充值", p.price, "微信支付", null);
        }
    }

    // ---------------------------------------------------------------- helpers

    static String now() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    static String format(String pattern, Date d) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(d);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static BigDecimal money(String s) {
        try {
            BigDecimal v = new BigDecimal(s).setScale(2, java.math.RoundingMode.HALF_UP);
            if (v.signum() <= 0) throw new StubServer.Fail("金额必须大于0");
            return v;
        } catch (NumberFormatException | NullPointerException e) {
            throw new StubServer.Fail("金额格式不正确");
        }
    }
}
