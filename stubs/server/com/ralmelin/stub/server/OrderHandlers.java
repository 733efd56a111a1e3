/*
 * Stand-in for the app's backend (NOT the real server): the grab hall (orders from
 * stubs/server/orders-seed.json), grabbing, the owner's and driver's order lists, pick-up, arrival,
 * cancel, appeal, logistics, track points and locations.
 */
package com.ralmelin.stub.server;

import com.google.gson.JsonObject;
import com.ralmelin.stub.server.State.Car;
import com.ralmelin.stub.server.State.Order;
import com.ralmelin.stub.server.State.User;
import com.ralmelin.stub.server.StubServer.Fail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers order handlers over State's source orders, which make up the grab hall, and its child
 * orders, one created per grab. lockOrder reserves a source order for three minutes. saveRobOrder
 * checks that lock and the car's free capacity from residual, copies the source order through a
 * JSON round trip into a child order with status "401", and subtracts the grabbed amount from the
 * source's stock. The WAITING and TRANSPORT code lists define which orders count as active. The
 * driver handlers move an order to "403" on pick-up and "407" on arrival. The owner cancels
 * through cancel, which releases the stock and then either refunds or forfeits a paid bond. mine,
 * ownerOrder and driverOrder check that the caller may act on the order.
 */
final class OrderHandlers {

    private OrderHandlers() {
    }

    static final List<String> WAITING = Arrays.asList("401", "402", "403", "405", "205");
    static final List<String> TRANSPORT = Arrays.asList("406", "407", "408", "409", "410");
    static final List<String> DELETABLE = Arrays.asList("100", "101", "201", "203", "204", "206", "207", "208");

    static boolean active(Order o) {
        return WAITING.contains(o.orderStatus) || TRANSPORT.contains(o.orderStatus);
    }

    static void register(final StubServer srv) {
        final State st = srv.state;

        // ---------------------------------------------------------------- grab hall (open to everyone)
        srv.on("/getOrderList", r -> {
            final String load = r.s("loadLikeName"), unload = r.s("unloadLikeName");
            final String pike = r.s("pikeTime"), arrive = r.s("arriveTime");
            final double lat = dbl(r.s("latitudeStart")), lng = dbl(r.s("longitudeStart"));
            List<Order> list = new ArrayList<>();
            for (Order o : st.sourceOrders) {
                if (new BigDecimal(o.stock).signum() <= 0) continue;
                if (load != null && !(o.loadAddress + o.loadDetailAddress).contains(load)) continue;
                if (unload != null && !(o.unloadingAddress + o.unloadingDetailAddress).contains(unload)) continue;
                if (pike != null && !o.goodsPikeTime.startsWith(pike)) continue;
                if (arrive != null && !o.goodsArriveTime.startsWith(arrive)) continue;
                list.add(o);
            }
            if ("1".equals(r.s("isFreight"))) {
                list.sort((a, b) -> new BigDecimal(b.demandUnitPrice).compareTo(new BigDecimal(a.demandUnitPrice)));
            } else if ("1".equals(r.s("isDistance")) && (lat != 0 || lng != 0)) {
                list.sort((a, b) -> Double.compare(dist(lat, lng, a), dist(lat, lng, b)));
            }
            return StubServer.page(list, r.s("pageIndex"), r.s("pageSize"), "sudiOrder");
        });
        srv.on("/getOrderDetail", r -> {
            Order o = st.orderById(r.need("订单", "id"));
            if (o == null) throw new Fail("订单不存在");
            return o;
        });
        srv.on("/orderDetailsPC", r -> {
            User u = r.caller();
            Order o = st.orderById(r.need("订单", "id"));
            if (o == null) throw new Fail("订单不存在");
            if (o.orderNumChild != null) mine(u, o);
            return o;
        });

        // ---------------------------------------------------------------- grabbing
        srv.on("/lockOrder", r -> {
            User u = r.caller();
            Order o = source(st, r);
            long now = System.currentTimeMillis();
            if (o.lockedBy != null && !o.lockedBy.equals(u.carownerId) && now < o.lockUntil) {
                throw new Fail("该货源正在被其他车主抢单，请稍后再试");
            }
            o.lockedBy = u.carownerId;
            o.lockUntil = now + 3 * 60_000;
            return null;
        });
        srv.on("/verificationCarLoad", r -> {
            r.caller();
            Car c = st.carByPlate(r.need("车牌号", "licensePlate"));
            if (c == null) throw new Fail("车辆不存在");
            JsonObject o = new JsonObject();
            o.addProperty("licensePlate", c.licensePlate);
            o.addProperty("cargoSpace", Double.parseDouble(c.cargoSpace));
            o.addProperty("theResidualLoad", residual(st, c, r.s("priceUnit")).doubleValue());
            return o;
        });
        srv.on("/saveRobOrder", r -> {
            User u = r.caller();
            Order src = source(st, r);
            Car c = CarHandlers.myCar(st, r, r.need("车辆", "carId"));
            if (!"2".equals(c.auditStatus)) throw new Fail("车辆尚未通过认证");
            if (c.driversMobileNumber == null) throw new Fail("请先为该车辆添加司机");
            if (src.lockedBy != null && !src.lockedBy.equals(u.carownerId) && System.currentTimeMillis() < src.lockUntil) {
                throw new Fail("该货源正在被其他车主抢单，请稍后再试");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.need("抢单量", "robOrderNumber"));
            } catch (NumberFormatException e) {
                throw new Fail("抢单量格式不正确");
            }
            if (amount.signum() <= 0) throw new Fail("抢单量必须大于0");
            if (amount.compareTo(new BigDecimal(src.stock)) > 0) throw new Fail("抢单量不能大于剩余货量");
            if (amount.compareTo(residual(st, c, unitCode(src))) > 0) throw new Fail("抢单量超过车辆剩余载量");
            Order o = StubServer.GSON.fromJson(StubServer.GSON.toJson(src), Order.class);
            o.id = st.nextId();
            o.orderNumChild = src.orderNum + "-" + o.id;
            o.carownerId = u.carownerId;
            o.carownerName = u.companyName != null ? u.companyName : u.name;
            o.carId = c.id;
            o.carNo = c.licensePlate;
            o.carType = c.vehicleTypeName;
            o.driverName = c.driverName;
            o.driversMobileNumber = c.driversMobileNumber;
            o.headImage = u.headImage;
            o.numberRobOrder = amount.toPlainString();
            o.stock = null;
            o.freight = amount.multiply(new BigDecimal(src.demandUnitPrice)).setScale(2, RoundingMode.HALF_UP).toPlainString();
            o.servicePrice = "0.00";
            o.obtainPrice = o.freight;
            o.orderStatus = "401";
            o.isDelete = "0";
            o.createTime = State.now();
            st.childOrders.add(0, o);
            src.stock = new BigDecimal(src.stock).subtract(amount).toPlainString();
            src.lockedBy = null;
            st.log(o, State.statusText("401"));
            JsonObject res = new JsonObject();
            res.addProperty("robOrderNumber", o.numberRobOrder);
            res.addProperty("orderNumChild", o.orderNumChild);
            res.addProperty("isBond", "0".equals(o.isBond) ? 0 : 1);
            res.addProperty("bond", "0".equals(o.isBond) ? "0" : o.bond);
            return res;
        });

        // ---------------------------------------------------------------- the user's orders
        srv.on("/getCurrentOrderList", r -> {
            User u = r.caller();
            String filter = r.s("waitSetOff"), carId = r.s("carId");
            List<Order> list = new ArrayList<>();
            for (Order o : st.childOrders) {
                if ("1".equals(o.isDelete)) continue;
                boolean own = "3".equals(u.userType) ? u.phone.equals(o.driversMobileNumber) : u.carownerId.equals(o.carownerId);
                if (!own || (carId != null && !carId.equals(o.carId))) continue;
                boolean in = "1".equals(filter) ? WAITING.contains(o.orderStatus)
                        : "2".equals(filter) ? TRANSPORT.contains(o.orderStatus)
                        : "6".equals(filter) ? !active(o) : true;
                if (in) list.add(o);
            }
            return StubServer.page(list, r.s("pageIndex"), r.s("pageSize"), "orderList");
        });

        // ---------------------------------------------------------------- pick up and arrival (the driver)
        srv.on("/savaCarryInfo", r -> {
            Order o = driverOrder(st, r);
            if (!"402".equals(o.orderStatus) && !"405".equals(o.orderStatus)) throw new Fail("当前订单状态不能提货");
            String count = r.s("numberExtractgoods"), bill = r.s("extractgoodsBill");
            if ("1".equals(o.isExtractgoodsBill) && (count == null || bill == null)) throw new Fail("请填写提货数量并上传提货单");
            o.numberExtractgoods = count;
            o.numberExtractgoodsActual = count != null ? count : o.numberRobOrder;
            o.extractgoodsBill = bill;
            point(o, r.s("latitude"), r.s("longitude"));
            o.orderStatus = "403";
            st.log(o, State.statusText("403"));
            return o.orderStatus;
        });
        srv.on("/carConfirmDelivery", r -> {
            Order o = driverOrder(st, r);
            if (!TRANSPORT.contains(o.orderStatus) || "407".equals(o.orderStatus)) throw new Fail("当前订单状态不能确认送达");
            String count = r.s("numberArrivegoods"), bill = r.s("unloadgoodsBill");
            if ("1".equals(o.isUnloadgoodsBill) && (count == null || bill == null)) throw new Fail("请填写卸货数量并上传卸货单");
            o.numberArrivegoods = count != null ? count : o.numberExtractgoodsActual;
            o.unloadgoodsBill = bill;
            point(o, r.s("latitude"), r.s("longitude"));
            o.orderStatus = "407";
            st.log(o, State.statusText("407"));
            return o.orderStatus;
        });
        for (String p : new String[]{"/poundnote", "/poundunload", "/carCancelPhoto", "/appeal/appealImg"}) {
            srv.on(p, r -> {
                r.caller();
                return r.saveUpload();
            });
        }

        // ---------------------------------------------------------------- cancel (the owner)
        srv.on("/carCancelOrder", r -> {
            Order o = ownerOrder(st, r);
            if (!"401".equals(o.orderStatus)) throw new Fail("货主已确认，请填写取消原因后取消");
            cancel(st, o, "203", false);
            return null;
        });
        srv.on("/carCancelDOrder", r -> {
            Order o = ownerOrder(st, r);
            if (!"402".equals(o.orderStatus) && !"405".equals(o.orderStatus)) throw new Fail("当前订单状态不能取消");
            o.cancelRemark = r.need("取消原因", "cancelRemark");
            o.cancelImg = r.s("cancelImg");
            cancel(st, o, "204", true);
            return o.orderStatus;
        });
        srv.on("/cancelReason", r -> {
            Order o = myChild(st, r, r.need("订单号", "orderNumChild"));
            JsonObject res = new JsonObject();
            res.addProperty("cancelRemark", o.cancelRemark);
            res.addProperty("cancelImg", o.cancelImg);
            return res;
        });
        srv.on("/carAgree", r -> {
            Order o = ownerOrder(st, r);
            if (!"205".equals(o.orderStatus)) throw new Fail("货主未申请取消该订单");
            cancel(st, o, "206", false);
            return o.orderStatus;
        });
        srv.on("/carRefuse", r -> {
            Order o = ownerOrder(st, r);
            if (!"205".equals(o.orderStatus)) throw new Fail("货主未申请取消该订单");
            o.orderStatus = o.statusBeforeCancelRequest;
            st.log(o, "车主拒绝取消订单");
            return o.orderStatus;
        });
        srv.on("/deleteOrderNumChild", r -> {
            Order o = ownerOrder(st, r);
            if (!DELETABLE.contains(o.orderStatus)) throw new Fail("进行中的订单不能删除");
            o.isDelete = "1";
            return o.orderNumChild;
        });

        // ---------------------------------------------------------------- appeal
        srv.on("/appeal/addAppealInfo", r -> {
            User u = r.caller();
            Order o = st.childByNum(r.need("订单号", "orderNo"));
            if (o == null) throw new Fail("订单不存在");
            mine(u, o);
            if (!"409".equals(o.orderStatus)) throw new Fail("只有被拒收的订单可以申诉");
            Map<String, String> a = new HashMap<>();
            for (String k : new String[]{"orderNo", "appealType", "appealImg", "carrierVehicle", "goodsName", "carPhone",
                    "goodsNum", "goodsUnitprice", "createorderTime", "goodsUnit"}) {
                a.put(k, r.s(k));
            }
            a.put("problemEscription", r.need("问题描述", "problemEscription"));
            a.put("goodsPhone", r.s("goodsOwnerPhone"));
            a.put("id", st.nextId());
            a.put("appealStatus", "1");
            a.put("orderType", o.orderStatus);
            a.put("createTime", State.now());
            o.appeal = a;
            o.orderStatus = "408";
            st.log(o, State.statusText("408"));
            return a.get("id");
        });
        srv.on("/appeal/appealDetail", r -> {
            User u = r.caller();
            Order o = st.childByNum(r.need("订单号", "orderNo"));
            if (o == null) throw new Fail("订单不存在");
            mine(u, o);
            if (o.appeal == null) throw new Fail("暂无申诉记录");
            return o.appeal;
        });

        // ---------------------------------------------------------------- logistics, track, location
        srv.on("/getOrderLogistics", r -> myChild(st, r, r.need("订单号", "orderNumChild")).logistics);
        srv.on("/findByCarnum", r -> {
            Order o = myChild(st, r, r.need("订单号", "orderNumChild", "carNum", "orderNum"));
            JsonObject res = new JsonObject();
            res.addProperty("startLatitude", dbl(o.latitudeStart));
            res.addProperty("startLongitude", dbl(o.longitudeStart));
            res.addProperty("endLatitude", dbl(o.latitudeEnd));
            res.addProperty("endLongitude", dbl(o.longitudeEnd));
            List<JsonObject> route = new ArrayList<>();
            for (double[] p : o.track) {
                JsonObject pt = new JsonObject();
                pt.addProperty("latitude", p[0]);
                pt.addProperty("longitude", p[1]);
                route.add(pt);
            }
            res.add("routeList", StubServer.GSON.toJsonTree(route));
            return res;
        });
        srv.on("/currentLocation", r -> {
            point(myChild(st, r, r.need("订单号", "orderNum")), r.s("currentLatitude"), r.s("currentLongitude"));
            return null;
        });
        srv.on("/save", r -> {
            Order o = myChild(st, r, r.need("订单号", "orderNum"));
            point(o, r.s("currentLatitude"), r.s("currentLongitude"));
            return o;
        });
        srv.on("/findOne", r -> {
            Order o = myChild(st, r, r.need("订单号", "orderNum"));
            if (o.track.isEmpty()) throw new Fail("暂无司机位置信息");
            double[] p = o.track.get(o.track.size() - 1);
            JsonObject res = new JsonObject();
            res.addProperty("currentLatitude", String.valueOf(p[0]));
            res.addProperty("currentLongitude", String.valueOf(p[1]));
            return res;
        });
    }

    /** Cancels; the bond goes back unless the owner cancels after the goods owner confirmed (then it is forfeited). */
    static void cancel(State st, Order o, String status, boolean forfeit) {
        st.releaseStock(o);
        if (o.bondPaid) {
            User u = st.byId(o.carownerId);
            BigDecimal bond = new BigDecimal(o.bond);
            u.frozen = u.frozen.subtract(bond);
            if (forfeit) {
                st.bill(u, "14", bond, o.orderNumChild);
                st.walletMsg(u, "6", "订单保证金赔付", bond, null, o);
            } else {
                u.money = u.money.add(bond);
                st.bill(u, "3", bond, o.orderNumChild);
                st.walletMsg(u, "4", "保证金退还", bond, "余额", o);
            }
            o.bondPaid = false;
        }
        o.orderStatus = status;
        st.log(o, State.statusText(status));
    }

    /** The car's free capacity in the order's unit: "1" m³ (cargoSpace), "2" kg, "3" t (loadWeight is kg). */
    static BigDecimal residual(State st, Car c, String unit) {
        BigDecimal cap = "1".equals(unit) ? new BigDecimal(c.cargoSpace)
                : "3".equals(unit) ? new BigDecimal(c.loadWeight).divide(new BigDecimal(1000)) : new BigDecimal(c.loadWeight);
        for (Order o : st.childOrders) {
            if (!c.id.equals(o.carId) || !active(o)) continue;
            String u = unitCode(o);
            BigDecimal n = new BigDecimal(o.numberRobOrder);
            if ("1".equals(unit) && "1".equals(u)) cap = cap.subtract(n);
            if (!"1".equals(unit) && !"1".equals(u)) {
                BigDecimal kg = "3".equals(u) ? n.multiply(new BigDecimal(1000)) : n;
                cap = cap.subtract("3".equals(unit) ? kg.divide(new BigDecimal(1000)) : kg);
            }
        }
        return cap.max(BigDecimal.ZERO);
    }

    static String unitCode(Order o) {
        return "吨".equals(o.goodsPriceUnit) ? "3" : "公斤".equals(o.goodsPriceUnit) ? "2" : "1";
    }

    static Order source(State st, StubServer.Req r) {
        Order o = st.sourceByNum(r.need("订单号", "orderNum"));
        if (o == null) throw new Fail("货源不存在");
        if (new BigDecimal(o.stock).signum() <= 0) throw new Fail("该货源已被抢完");
        return o;
    }

    static void mine(User u, Order o) {
        if (!u.carownerId.equals(o.carownerId) && !u.phone.equals(o.driversMobileNumber)) throw new Fail("无权操作该订单");
    }

    static Order myChild(State st, StubServer.Req r, String num) {
        User u = r.caller();
        Order o = st.childByNum(num);
        if (o == null) throw new Fail("订单不存在");
        mine(u, o);
        return o;
    }

    static Order ownerOrder(State st, StubServer.Req r) {
        User u = r.caller();
        Order o = st.childByNum(r.need("订单号", "orderNumChild"));
        if (o == null) throw new Fail("订单不存在");
        if (!u.carownerId.equals(o.carownerId)) throw new Fail("只有车主可以操作该订单");
        return o;
    }

    static Order driverOrder(State st, StubServer.Req r) {
        User u = r.caller();
        Order o = st.childByNum(r.need("订单号", "orderNumChild"));
        if (o == null) throw new Fail("订单不存在");
        if (!u.phone.equals(o.driversMobileNumber)) throw new Fail("只有该订单的司机可以操作");
        return o;
    }

    static void point(Order o, String lat, String lng) {
        if (lat != null && lng != null) o.track.add(new double[]{dbl(lat), dbl(lng)});
    }

    static double dbl(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dist(double lat, double lng, Order o) {
        double dLat = dbl(o.latitudeStart) - lat, dLng = (dbl(o.longitudeStart) - lng) * Math.cos(Math.toRadians(lat));
        return dLat * dLat + dLng * dLng;
    }
}
