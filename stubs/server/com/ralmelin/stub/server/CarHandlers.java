/*
 * Stand-in for the app's backend (NOT the real server): cars, their photos, drivers and oil cards.
 */
package com.ralmelin.stub.server;

import com.google.gson.JsonObject;
import com.ralmelin.stub.server.State.Car;
import com.ralmelin.stub.server.State.User;
import com.ralmelin.stub.server.StubServer.Fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers request handlers that keep cars, their drivers and their oil cards in the server's
 * shared State; each handler reads parameters from the request and returns a result or throws Fail
 * with a message. A car's auditStatus string moves from "0" when addCar creates or updates it, to
 * "1" when addCarImgInfo records its photos. Adding a driver or an oil card requires status "2".
 * myCar resolves the caller and rejects any car whose owner id differs from the caller's. busy
 * checks the child orders through OrderHandlers.active, so a car with an order in progress cannot
 * be deleted or have its driver changed.
 */
final class CarHandlers {

    private CarHandlers() {
    }

    static void register(final StubServer srv) {
        final State st = srv.state;

        srv.on("/car/getCarList", r -> StubServer.page(st.carsOf(r.caller()), r.s("pageIndex"), r.s("pageSize"), "vehiceList"));
        srv.on("/oilcard/getCarList", r -> {
            // The cars an oil card can still be bound to (approved, none bound yet).
            List<Car> list = new ArrayList<>();
            for (Car c : st.carsOf(r.caller())) if ("2".equals(c.auditStatus) && !"1".equals(c.oilCardBinding)) list.add(c);
            return list;
        });
        srv.on("/car/getCarInfo", r -> myCar(st, r, r.need("车辆", "carId", "id")));
        srv.on("/car/deleteCar", r -> {
            Car c = myCar(st, r, r.need("车辆", "carId", "id"));
            if (busy(st, c)) throw new Fail("该车辆有进行中的订单，无法删除");
            c.isDelete = "1";
            return null;
        });
        srv.on("/car/getVehicleInfo", r -> {
            // The car whose info is filled in but whose photos are not yet submitted (the form resumes it).
            List<Car> list = new ArrayList<>();
            for (Car c : st.carsOf(r.caller())) if ("0".equals(c.auditStatus)) list.add(c);
            if (list.isEmpty()) throw new Fail("暂无车辆信息");
            Car c = list.get(list.size() - 1);
            JsonObject o = StubServer.GSON.toJsonTree(c).getAsJsonObject();
            o.addProperty("auditStatus", c.auditStatus == null ? 0 : Integer.parseInt(c.auditStatus));
            o.addProperty("carOwnerId", Integer.parseInt(c.carOwnerId));
            o.addProperty("updateTime", c.upStringTime);
            return o;
        });
        srv.on("/car/addCar", r -> {
            User u = r.caller();
            if ("3".equals(u.userType)) throw new Fail("司机账号不能添加车辆");
            String plate = r.need("车牌号", "licensePlate").toUpperCase();
            if (!plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) throw new Fail("车牌号格式不正确");
            String id = r.s("id");
            Car c = id == null ? null : myCar(st, r, id);
            Car same = st.carByPlate(plate);
            if (same != null && same != c) throw new Fail("该车牌号已被添加");
            if (c == null) {
                c = new Car();
                c.id = st.nextId();
                c.carOwnerId = u.carownerId;
                c.createTime = State.now();
                st.cars.add(c);
            }
            c.carOwnerMobile = u.phone;
            c.licensePlate = plate;
            c.transportationLicense = r.need("道路运输许可证号", "transportationLicense");
            c.vehicleTypeId = r.need("车型", "vehicleTypeId");
            c.vehicleTypeCode = r.s("vehicleTypeCode");
            c.vehicleTypeName = r.need("车型", "vehicleTypeName");
            c.carLength = number(r.need("车长", "carLength"));
            c.carWidth = number(r.need("车宽", "carWidth"));
            c.carHeight = number(r.need("车高", "carHeight"));
            c.loadWeight = number(r.need("载重", "loadWeight"));
            c.cargoSpace = number(r.need("容积", "cargoSpace"));
            c.auditStatus = "0";
            c.upStringTime = State.now();
            return c.id;
        });
        for (String p : new String[]{"/car/uploadDrivingLicense", "/car/uploadTransportLicense", "/car/uploadVehiclePhoto"}) {
            srv.on(p, r -> {
                r.caller();
                return r.saveUpload();
            });
        }
        srv.on("/car/addCarImgInfo", r -> {
            Car c = myCar(st, r, r.need("车辆", "id"));
            c.drivingLicense = r.need("行驶证照片", "drivingLicense");
            c.vehiclePhoto = r.need("车辆照片", "vehiclePhoto");
            c.transportCertificate = r.s("transportCertificate");
            c.enterpriseTransportationLicense = r.s("enterpriseTransportationLicense");
            if (c.transportCertificate == null && c.enterpriseTransportationLicense == null) {
                throw new Fail("请上传道路运输证照片");
            }
            c.auditStatus = "1";
            c.failureWhy = null;
            c.upStringTime = State.now();
            return null;
        });

        // ---------------------------------------------------------------- drivers
        srv.on("/driver/getDriver", r -> {
            Car c = myCar(st, r, r.need("车辆", "id", "carId"));
            if (c.driversMobileNumber == null) throw new Fail("该车辆暂无司机");
            JsonObject o = new JsonObject();
            o.addProperty("driverName", c.driverName);
            o.addProperty("driversLicense", c.driversLicense);
            o.addProperty("driversMobileNumber", c.driversMobileNumber);
            return o;
        });
        srv.on("/driver/checkDriverPhone", r -> {
            r.caller();
            String phone = r.need("司机手机号", "driversMobileNumber");
            for (State.Order o : st.childOrders) {
                if (phone.equals(o.driversMobileNumber) && OrderHandlers.active(o)) {
                    throw new Fail("该司机有进行中的订单，暂不能更换");
                }
            }
            return null;
        });
        srv.on("/driver/addDriver", r -> {
            User u = r.caller();
            Car c = myCar(st, r, r.need("车辆", "id", "carId"));
            if (!"2".equals(c.auditStatus)) throw new Fail("车辆认证通过后才能添加司机");
            String phone = AccountHandlers.mobile(r.need("司机手机号", "driversMobileNumber"));
            String name = r.need("司机姓名", "driverName");
            String license = r.need("驾驶证号", "driversLicense");
            if (phone.equals(c.driversMobileNumber)) throw new Fail("该司机已是本车司机");
            if (busy(st, c)) throw new Fail("该车辆有进行中的订单，暂不能更换司机");
            for (Car other : st.cars) {
                if (other != c && "0".equals(other.isDelete) && phone.equals(other.driversMobileNumber)) {
                    throw new Fail("该司机已绑定其他车辆");
                }
            }
            User d = st.byPhone(phone);
            if (d != null && d != u && !"3".equals(d.userType)) throw new Fail("该手机号已注册为车主账号");
            st.requireVerified(phone);
            if (d == null) d = st.newUser(phone, null, "3");
            if ("3".equals(d.userType) && d.name == null) d.name = name;
            boolean change = c.driversMobileNumber != null;
            c.driverName = name;
            c.driversLicense = license;
            c.driversMobileNumber = phone;
            return new StubServer.Reply(change ? "更换司机成功" : "添加司机成功", null);
        });
        srv.on("/car/getCar", r -> {
            r.caller();
            String phone = r.need("司机手机号", "driversMobileNumber");
            for (Car c : st.cars) if ("0".equals(c.isDelete) && phone.equals(c.driversMobileNumber)) return c;
            throw new Fail("暂无绑定车辆");
        });
        srv.on("/car/getOrderCars", r -> {
            ArrayList<JsonObject> list = new ArrayList<>();
            for (Car c : st.carsOf(r.caller())) {
                if (!"2".equals(c.auditStatus)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("licensePlate", c.licensePlate);
                o.addProperty("loadWeight", c.loadWeight);
                o.addProperty("cargoSpace", c.cargoSpace);
                o.addProperty("vehicleTypeName", c.vehicleTypeName);
                o.addProperty("driverState", c.driversMobileNumber == null ? "0" : "1");
                list.add(o);
            }
            return list;
        });

        // ---------------------------------------------------------------- oil cards
        srv.on("/oilcard/addOilCard", r -> {
            Car c = myCar(st, r, r.need("车辆", "vehicleId"));
            String no = r.need("油卡卡号", "oilCardNo").replace(" ", "");
            if (!no.matches("\\d{16}|\\d{19}")) throw new Fail("油卡卡号格式不正确");
            if (!"2".equals(c.auditStatus)) throw new Fail("车辆认证通过后才能绑定油卡");
            if ("1".equals(c.oilCardBinding)) throw new Fail("该车辆已绑定油卡");
            for (Car other : st.cars) if (no.equals(other.oilCardNo)) throw new Fail("该油卡已绑定其他车辆");
            c.oilCardNo = no;
            c.oilCardBinding = "1";
            c.oilBalance = BigDecimal.ZERO.setScale(2);
            c.oilCardTime = State.now();
            return null;
        });
        srv.on("/oilcard/getOilCardList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Car c : st.carsOf(r.caller())) if ("1".equals(c.oilCardBinding)) list.add(oilCard(c));
            return StubServer.page(list, r.s("pageIndex"), r.s("pageSize"), "oilCards");
        });
        srv.on("/oilcard/getOilCardInfo", r -> {
            String no = r.need("油卡卡号", "oilCardNo");
            for (Car c : st.carsOf(r.caller())) if (no.equals(c.oilCardNo)) return oilCard(c);
            throw new Fail("油卡不存在");
        });
    }

    /** OilCardEntity keys of a car's bound oil card. */
    static JsonObject oilCard(Car c) {
        JsonObject o = new JsonObject();
        o.addProperty("vehicleId", c.id);
        o.addProperty("carNo", c.licensePlate);
        o.addProperty("oilCardNo", c.oilCardNo);
        o.addProperty("balance", c.oilBalance.toPlainString());
        o.addProperty("carOwnerMobile", c.carOwnerMobile);
        o.addProperty("createTime", c.oilCardTime);
        return o;
    }

    /** A car of the caller (not deleted). */
    static Car myCar(State st, StubServer.Req r, String id) {
        User u = r.caller();
        Car c = st.carById(id);
        if (c == null || !c.carOwnerId.equals(u.carownerId)) throw new Fail("车辆不存在");
        return c;
    }

    static boolean busy(State st, Car c) {
        for (State.Order o : st.childOrders) if (c.id.equals(o.carId) && OrderHandlers.active(o)) return true;
        return false;
    }

    static String number(String s) {
        try {
            if (new BigDecimal(s).signum() <= 0) throw new Fail("车辆参数必须大于0");
            return s;
        } catch (NumberFormatException e) {
            throw new Fail("车辆参数格式不正确");
        }
    }
}
