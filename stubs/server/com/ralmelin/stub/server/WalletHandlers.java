/*
 * Stand-in for the app's backend (NOT the real server): wallet (balance, bills, WeChat payments
 * answered unpaid, bond and oil-card payment from the balance, cash-out), bank card and pay password,
 * messages, and the app's version check.
 */
package com.ralmelin.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralmelin.stub.server.State.Car;
import com.ralmelin.stub.server.State.Order;
import com.ralmelin.stub.server.State.User;
import com.ralmelin.stub.server.StubServer.Fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Registers handlers on the given StubServer that read and change the shared State for the calling
 * user. They cover wallet bills, WeChat prepay orders that are only recorded, bond and oil-card
 * payments and cash-outs charged to the balance, and bank-card binding, where verifyNewBankCard
 * must run before bindBankCard. They also return message counts and lists, marking the rows they
 * return as read, and answer the version check.
 */
final class WalletHandlers {

    /** The WeChat app id the server signs for (the same placeholder the app carries). */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private WalletHandlers() {
    }

    static void register(final StubServer srv) {
        final State st = srv.state;

        srv.on("/walletDetail", r -> {
            User u = r.caller();
            List<State.Bill> list = new ArrayList<>();
            for (State.Bill b : st.bills) if (b.userId.equals(u.carownerId)) list.add(b);
            return StubServer.page(list, r.s("pageIndex"), r.s("pageSize"), "list");
        });

        // ---------------------------------------------------------------- WeChat: a prepay order, unpaid until markPaid
        StubServer.Route wx = r -> {
            User u = r.caller();
            State.Payment p = new State.Payment();
            p.type = r.need("支付类型", "type");
            p.price = State.money(r.s("price"));
            p.phone = u.phone;
            if ("2".equals(p.type)) {
                Order o = st.childByNum(r.need("订单号", "orderChildNum"));
                if (o == null || !u.carownerId.equals(o.carownerId)) throw new Fail("订单不存在");
                if ("0".equals(o.isBond) || o.bondPaid) throw new Fail("该订单无需支付保证金");
                if (p.price.compareTo(new BigDecimal(o.bond)) != 0) throw new Fail("保证金金额不正确");
                p.orderChildNum = o.orderNumChild;
            } else if ("3".equals(p.type)) {
                Car c = st.carByPlate(r.need("车牌号", "carNum"));
                if (c == null || !u.carownerId.equals(c.carOwnerId)) throw new Fail("车辆不存在");
                if (!"1".equals(c.oilCardBinding)) throw new Fail("该车辆未绑定油卡");
                p.carNum = c.licensePlate;
                p.oilcardId = c.oilCardNo;
            } else if (!"1".equals(p.type)) {
                throw new Fail("不支持的支付类型");
            }
            p.prepayId = "wx" + st.nextId();
            st.payments.put(p.prepayId, p);
            JsonObject o = new JsonObject();
            o.addProperty("appid", WX_APP_ID);
            o.addProperty("partnerid", "stand-in");
            o.addProperty("prepayid", p.prepayId);
            o.addProperty("packagevalue", "Sign=WXPay");
            o.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // This sign is an upper-case MD5 of appid, prepay id, nonce and timestamp joined with
            // no separators and no merchant key, unlike WeChat Pay's app-payment signature, which
            // is taken over the sorted key=value pairs (including partnerid and package) with the
            // merchant API key appended.
            o.addProperty("sign", State.md5(WX_APP_ID + p.prepayId + o.get("noncestr").getAsString()
                    + o.get("timestamp").getAsString()).toUpperCase());
            return o;
        };
        srv.on("/wechat/depositOrder", wx);
        srv.on("/wechat/depositOrderByCarnum", wx);

        // ---------------------------------------------------------------- paying from the balance
        srv.on("/car/validatebankcardpassword", r -> {
            User u = r.caller();
            if (u.payPassword == null) throw new Fail("请先设置支付密码");
            if (!u.payPassword.equals(r.s("bankcardPassword"))) throw new Fail("支付密码错误");
            return null;
        });
        srv.on("/pay/bondbalance", r -> {
            User u = r.caller();
            Order o = st.childByNum(r.need("订单号", "orderNumChild"));
            if (o == null || !u.carownerId.equals(o.carownerId)) throw new Fail("订单不存在");
            if ("0".equals(o.isBond) || o.bondPaid) throw new Fail("该订单无需支付保证金");
            BigDecimal bond = new BigDecimal(o.bond);
            take(u, bond);
            u.frozen = u.frozen.add(bond);
            o.bondPaid = true;
            st.bill(u, "6", bond, o.orderNumChild);
            st.walletMsg(u, "3", "订单保证金冻结", bond, "余额", o);
            return null;
        });
        srv.on("/pay/oilcardrechargeByCarno", r -> {
            User u = r.caller();
            Car c = st.carByPlate(r.need("车牌号", "carNum"));
            if (c == null || !u.carownerId.equals(c.carOwnerId)) throw new Fail("车辆不存在");
            if (!"1".equals(c.oilCardBinding)) throw new Fail("该车辆未绑定油卡");
            BigDecimal amount = State.money(r.s("rechargePrice"));
            take(u, amount);
            c.oilBalance = c.oilBalance.add(amount);
            st.bill(u, "10", amount, null);
            st.walletMsg(u, "7", "油卡充值", amount, "余额", null);
            return null;
        });

        // ---------------------------------------------------------------- cash-out
        srv.on("/car/applyCash", r -> {
            User u = r.caller();
            String account = "2".equals(u.carOwnerType) ? u.companyAccountbankAccount : u.bankcardNo;
            if (account == null) throw new Fail("请先绑定银行卡");
            BigDecimal amount = State.money(r.s("paymentMoney"));
            take(u, amount);
            st.bill(u, "2", amount, null);
            st.walletMsg(u, "2", "账户提现", amount, "银行卡", null).account = account;
            return null;
        });
        srv.on("/cashout/getCashByOrderList", r -> {
            User u = r.caller();
            String carNo = r.s("carNo");
            List<Order> list = new ArrayList<>();
            for (Order o : st.childOrders) {
                if (!u.carownerId.equals(o.carownerId) || o.cashedOut) continue;
                if (!"100".equals(o.orderStatus) && !"101".equals(o.orderStatus)) continue;
                if (carNo == null || carNo.equals(o.carNo)) list.add(o);
            }
            return StubServer.page(list, r.s("pageIndex"), r.s("pageSize"), "list");
        });
        srv.on("/cashout/cashByOrder", r -> {
            User u = r.caller();
            String account = "2".equals(u.carOwnerType) ? u.companyAccountbankAccount : u.bankcardNo;
            if (account == null) throw new Fail("请先绑定银行卡");
            List<Order> picked = new ArrayList<>();
            for (String id : r.need("订单", "ids").split(",")) {
                if (id.trim().isEmpty()) continue;
                Order o = st.orderById(id.trim());
                if (o == null || !u.carownerId.equals(o.carownerId) || o.cashedOut
                        || !("100".equals(o.orderStatus) || "101".equals(o.orderStatus))) {
                    throw new Fail("订单" + id + "不可提现");
                }
                picked.add(o);
            }
            if (picked.isEmpty()) throw new Fail("请选择要提现的订单");
            String application = st.nextId();
            List<String> ids = new ArrayList<>();
            for (Order o : picked) {
                o.cashedOut = true;
                o.cashApplicationId = application;
                ids.add(o.id);
                // Paid out to the bank account directly: the balance does not change, so no bill.
                st.walletMsg(u, "8", "运费提现", new BigDecimal(o.obtainPrice), "银行卡", o).account = account;
            }
            st.cashApplications.put(application, ids);
            return application;
        });
        srv.on("/cashout/getCashoutOrderList", r -> {
            r.caller();
            List<Order> list = new ArrayList<>();
            List<String> ids = st.cashApplications.get(r.need("提现申请单号", "applicationId"));
            if (ids == null) throw new Fail("提现申请不存在");
            for (String id : ids) list.add(st.orderById(id));
            return StubServer.page(list, r.s("pageIndex"), r.s("pageSize"), "list");
        });

        // ---------------------------------------------------------------- bank card and pay password
        srv.on("/car/verifyBankCard", r -> {
            // The bound card and ID, checked before a pay-password reset.
            User u = r.caller();
            String no = r.need("银行卡号", "bankcardNo").replace(" ", "");
            String idCard = AccountHandlers.idCard(r.need("身份证号", "idCardNo"));
            if (!no.equals(u.bankcardNo) || !idCard.equals(u.bankcardIdcard)) throw new Fail("银行卡号或身份证号不正确");
            return null;
        });
        srv.on("/car/verifyNewBankCard", r -> {
            // A new card; its holder must be the attested person.
            User u = r.caller();
            String no = r.need("银行卡号", "bankcardNo").replace(" ", "");
            String idCard = AccountHandlers.idCard(r.need("身份证号", "idCardNo"));
            if (!no.matches("\\d{16,19}")) throw new Fail("银行卡号格式不正确");
            String name = r.need("持卡人姓名", "name");
            String person = "2".equals(u.carOwnerType) ? u.companyOperate : u.name;
            String personId = "2".equals(u.carOwnerType) ? u.companyOperateIdcard : u.idCardNo;
            if ((person != null && !person.equals(name)) || (personId != null && !personId.equals(idCard))) {
                throw new Fail("持卡人信息与认证信息不一致");
            }
            for (User other : st.users) if (other != u && no.equals(other.bankcardNo)) throw new Fail("该银行卡已被绑定");
            u.pendingCardNo = no;
            u.pendingCardIdcard = idCard;
            u.pendingCardName = name;
            u.pendingCardMobile = r.s("phone");
            return null;
        });
        srv.on("/car/bindBankCard", r -> {
            User u = r.caller();
            String no = r.need("银行卡号", "bankcardNo").replace(" ", "");
            if (!no.equals(u.pendingCardNo)) throw new Fail("请先验证银行卡");
            u.payPassword = r.need("支付密码", "bankcardPassword");
            u.bankcardNo = no;
            u.bankcardIdcard = u.pendingCardIdcard;
            u.bankcardName = r.s("bankcardName") != null ? r.s("bankcardName") : u.pendingCardName;
            u.bankcardMobile = r.s("bankcardMobile") != null ? r.s("bankcardMobile") : u.pendingCardMobile;
            u.bankcardType = "1";
            u.bankcardAccountbank = bankOf(no);
            u.pendingCardNo = null;
            return null;
        });
        srv.on("/car/updatebankcardpassword", r -> {
            User u = r.caller();
            if (u.bankcardNo == null) throw new Fail("请先绑定银行卡");
            String no = r.need("银行卡号", "bankcardNo").replace(" ", "");
            String idCard = AccountHandlers.idCard(r.need("身份证号", "idCardNo"));
            if (!no.equals(u.bankcardNo) || !idCard.equals(u.bankcardIdcard)) throw new Fail("银行卡号或身份证号不正确");
            u.payPassword = r.need("支付密码", "bankcardPassword");
            return null;
        });

        // ---------------------------------------------------------------- messages
        srv.on("/selectNewsCount", r -> {
            User u = r.caller();
            int sys = 0, wallet = 0;
            String sysTime = null, walletTime = null;
            for (State.SysMsg m : st.sysMsgs) {
                if (!m.carownerId.equals(u.carownerId)) continue;
                if (sysTime == null) sysTime = m.createTime;
                if ("0".equals(m.isRead)) sys++;
            }
            for (State.WalletMsg m : st.walletMsgs) {
                if (!m.carownerId.equals(u.carownerId)) continue;
                if (walletTime == null) walletTime = m.createTime;
                if ("0".equals(m.isRead)) wallet++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("systemCount", sys);
            o.addProperty("walletCount", wallet);
            o.addProperty("orderCount", 0);
            o.addProperty("systemLatestNewsTime", sysTime);
            o.addProperty("walletLatestNewsTime", walletTime);
            return o;
        });
        srv.on("/selectSystemNews", r -> {
            User u = r.caller();
            List<State.SysMsg> list = new ArrayList<>();
            for (State.SysMsg m : st.sysMsgs) if (m.carownerId.equals(u.carownerId)) list.add(m);
            JsonElement page = StubServer.page(list, r.s("pageIndex"), r.s("pageSize"), "systemNewsList");
            for (JsonElement e : page.getAsJsonObject().getAsJsonArray("systemNewsList")) read(st.sysMsgs, e);
            return page;
        });
        srv.on("/selectWalletNews", r -> {
            User u = r.caller();
            List<State.WalletMsg> list = new ArrayList<>();
            for (State.WalletMsg m : st.walletMsgs) if (m.carownerId.equals(u.carownerId)) list.add(m);
            JsonElement page = StubServer.page(list, r.s("pageIndex"), r.s("pageSize"), "walletNewsListVo");
            for (JsonElement e : page.getAsJsonObject().getAsJsonArray("walletNewsListVo")) read(st.walletMsgs, e);
            return page;
        });

        // ---------------------------------------------------------------- version check (open)
        srv.on("/version/versionUpdates", r -> {
            String asked = r.need("版本号", "version");
            JsonObject o = new JsonObject();
            // Without a published release the app's own version is the latest.
            boolean newer = st.release != null && Long.parseLong(st.release.versionCode) > Long.parseLong(asked);
            o.addProperty("versionCode", newer ? st.release.versionCode : asked);
            if (newer) {
                o.addProperty("versionName", st.release.versionName);
                o.addProperty("apkUrl", st.release.apkUrl);
                o.addProperty("updateLog", st.release.updateLog);
                o.addProperty("targetSize", st.release.targetSize);
                o.addProperty("constraint", st.release.constraint);
            }
            return o;
        });
    }

    /** The message with this row's id is now read (the row itself was already sent as it was). */
    private static void read(List<?> all, JsonElement row) {
        String id = row.getAsJsonObject().get("id").getAsString();
        for (Object m : all) {
            if (m instanceof State.SysMsg && ((State.SysMsg) m).id.equals(id)) ((State.SysMsg) m).isRead = "1";
            if (m instanceof State.WalletMsg && ((State.WalletMsg) m).id.equals(id)) ((State.WalletMsg) m).isRead = "1";
        }
    }

    private static void take(User u, BigDecimal amount) {
        if (u.money.compareTo(amount) < 0) throw new Fail("余额不足");
        u.money = u.money.subtract(amount);
    }

    /** Issuing bank from the card's leading digits (a few common BINs). */
    static String bankOf(String no) {
        String[][] bins = {{"622202", "中国工商银行"}, {"621226", "中国工商银行"}, {"622848", "中国农业银行"},
                {"621700", "中国建设银行"}, {"622700", "中国建设银行"}, {"621661", "中国银行"}, {"601382", "中国银行"},
                {"622588", "招商银行"}, {"621483", "招商银行"}, {"622262", "交通银行"}, {"621799", "中国邮政储蓄银行"}};
        for (String[] b : bins) if (no.startsWith(b[0])) return b[1];
        return "银行卡";
    }
}
