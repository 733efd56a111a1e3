/*
 * Stand-in for the app's backend (NOT the real server): login, registration, SMS codes, passwords,
 * the user record, attestation (personal / company) and the user's uploads.
 */
package com.ralmelin.stub.server;

import com.google.gson.JsonObject;
import com.ralmelin.stub.server.State.User;
import com.ralmelin.stub.server.StubServer.Fail;

final class AccountHandlers {

    /** BaseResult codes the register screen checks: the phone is already an owner / a driver account. */
    static final int REGISTER_CAR_OWNER = 200101;
    static final int REGISTER_DRIVER = 200103;

    private AccountHandlers() {
    }

    static void register(final StubServer srv) {
        final State st = srv.state;

        // ---------------------------------------------------------------- before login (no token)
        srv.on("/validationMobile", r -> {
            User u = st.byPhone(phone(r));
            if (u != null && u.failedLogins >= 5) {
                throw new Fail(110000, "密码错误次数过多，账号已锁定，请通过忘记密码重新设置");
            }
            return null;
        });
        srv.on("/car/phonevalidateLogin", r -> {
            User u = st.byPhone(phone(r));
            if (u == null) throw new Fail(100100, "该手机号尚未注册");
            if ("3".equals(u.userType)) throw new Fail(100003, "该手机号为司机账号");
            return null;
        });
        srv.on("/car/phonevalidate", r -> {
            User u = st.byPhone(phone(r));
            if (u != null && "3".equals(u.userType)) throw new Fail(REGISTER_DRIVER, "该手机号已注册为司机账号，请直接登录");
            if (u != null) throw new Fail(REGISTER_CAR_OWNER, "该手机号已注册，请直接登录");
            return null;
        });
        srv.on("/sMSInterface", r -> {
            String phone = phone(r);
            String type = r.s("type");
            User u = st.byPhone(phone);
            if (("1".equals(type) || "3".equals(type)) && u == null) throw new Fail("该手机号尚未注册");
            if (("2".equals(type) || "4".equals(type)) && u != null) throw new Fail("该手机号已被注册");
            st.sendSms(phone, type);
            return null;
        });
        srv.on("/verificationVerificationCode", r -> {
            st.checkCode(phone(r), r.need("验证码", "code"));
            return null;
        });
        srv.on("/textLogin", r -> {
            String phone = phone(r);
            User u = st.byPhone(phone);
            if (u == null) throw new Fail("该手机号尚未注册");
            st.checkCode(phone, r.need("验证码", "code"));
            return loginResult(st, u);
        });
        srv.on("/car/login", r -> {
            User u = st.byPhone(phone(r));
            if (u == null) throw new Fail("该手机号尚未注册");
            String type = r.s("type", "userType");
            if (type != null && !type.equals("3".equals(u.userType) ? "3" : "1")) throw new Fail("账号类型不正确");
            if (u.failedLogins >= 5) throw new Fail(110000, "密码错误次数过多，账号已锁定，请通过忘记密码重新设置");
            if (u.password == null) throw new Fail("该账号尚未设置密码，请使用验证码登录");
            if (!u.password.equals(r.need("密码", "password", "pwd"))) {
                if (++u.failedLogins >= 5) throw new Fail(110000, "密码错误次数过多，账号已锁定，请通过忘记密码重新设置");
                throw new Fail("密码错误，还可尝试" + (5 - u.failedLogins) + "次");
            }
            return loginResult(st, u);
        });
        srv.on("/car/setpassword", r -> {
            String phone = phone(r);
            if (st.byPhone(phone) != null) throw new Fail(REGISTER_CAR_OWNER, "该手机号已注册，请直接登录");
            st.requireVerified(phone);
            String type = r.s("type", "userType");
            st.newUser(phone, r.need("密码", "password", "pwd"), "3".equals(type) ? "3" : "1");
            return null;
        });
        srv.on("/car/forgetpassword", r -> {
            String phone = phone(r);
            User u = st.byPhone(phone);
            if (u == null) throw new Fail("该手机号尚未注册");
            st.requireVerified(phone);
            u.password = r.need("新密码", "newpwd");
            u.failedLogins = 0;
            return null;
        });

        // ---------------------------------------------------------------- the logged-in user
        srv.on("/car/finduser", r -> st.view(r.caller()));
        srv.on("/car/updatename", r -> {
            r.caller().nickName = r.need("昵称", "nickName", "name");
            return null;
        });
        srv.on("/car/updatepassword", r -> {
            User u = r.caller();
            if (u.password == null || !u.password.equals(r.s("password"))) throw new Fail("原密码错误");
            u.password = r.need("新密码", "pwd");
            return null;
        });
        srv.on("/car/updatephone", r -> {
            User u = r.caller();
            String newPhone = r.need("新手机号", "newphone");
            if (!newPhone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            if (st.byPhone(newPhone) != null) throw new Fail("该手机号已被注册");
            st.requireVerified(newPhone);
            for (State.Car c : st.cars) {
                if (u.phone.equals(c.driversMobileNumber)) c.driversMobileNumber = newPhone;
                if (u.phone.equals(c.carOwnerMobile)) c.carOwnerMobile = newPhone;
            }
            for (State.Order o : st.childOrders) if (u.phone.equals(o.driversMobileNumber)) o.driversMobileNumber = newPhone;
            u.phone = newPhone;
            return null;
        });

        // ---------------------------------------------------------------- attestation
        srv.on("/car/personalvalidate", r -> {
            User u = owner(r);
            String name = r.need("姓名", "name");
            String idCard = idCard(r.need("身份证号", "idCardNo"));
            String just = r.need("身份证正面照", "idCardJust");
            String hand = r.need("手持身份证照", "idCardHand");
            u.name = name;
            u.idCardNo = idCard;
            u.idCardJust = just;
            u.idCardHand = hand;
            u.carOwnerType = "1";
            u.auditStatus = "1";
            u.remark = null;
            return null;
        });
        srv.on("/car/companyvalidateone", r -> {
            User u = owner(r);
            String name = r.need("企业名称", "companyName");
            String credit = r.need("统一社会信用代码", "companyCreditcode").toUpperCase();
            if (!credit.matches("[0-9A-Z]{18}")) throw new Fail("统一社会信用代码格式不正确");
            String bank = r.need("开户银行", "companyOpeningbank");
            String account = r.need("对公账号", "companyAccountbankAccount");
            if (!account.matches("\\d{8,30}")) throw new Fail("对公账号格式不正确");
            u.companyName = name;
            u.companyCreditcode = credit;
            u.companyOpeningbank = bank;
            u.companyAccountbankAccount = account;
            u.carOwnerType = "2";
            u.auditStatus = "4";
            u.remark = null;
            return null;
        });
        srv.on("/car/companyvalidatetwo", r -> {
            User u = owner(r);
            if (u.companyName == null) throw new Fail("请先填写企业信息");
            String operate = r.need("经营者姓名", "companyOperate");
            String mobile = r.need("经营者手机号", "companyOperateMobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            u.companyOperateIdcard = idCard(r.need("经营者身份证号", "companyOperateIdcard"));
            u.companyOperate = operate;
            u.companyOperateMobile = mobile;
            u.auditStatus = "5";
            return null;
        });
        srv.on("/car/companyvalidatethree", r -> {
            User u = owner(r);
            if (u.companyOperate == null) throw new Fail("请先填写经营者信息");
            u.companyBusinessLicense = r.need("营业执照", "companyBusinessLicense");
            u.companyOpenIcence = r.need("开户许可证", "companyOpenIcence");
            u.companyOperateIdcardimg = r.need("经营者身份证照", "companyOperateIdcardimg");
            u.auditStatus = "1";
            return null;
        });

        // ---------------------------------------------------------------- uploads (data = URL)
        srv.on("/sudiuser/justphoto", r -> {
            User u = r.caller();
            JsonObject o = new JsonObject();
            // No OCR here: the card's name and number are what the account already holds.
            o.addProperty("idCardName", u.name == null ? "" : u.name);
            o.addProperty("idCardNo", u.idCardNo == null ? "" : u.idCardNo);
            o.addProperty("photourl", r.saveUpload());
            return o;
        });
        srv.on("/sudiuser/carsethandphoto", r -> {
            User u = r.caller();
            u.headImage = r.saveUpload();
            return u.headImage;
        });
        for (String p : new String[]{"/sudiuser/handphoto", "/sudiuser/companybusinesslicensephoto",
                "/sudiuser/companyopenicencephoto", "/sudiuser/companyoperateidcardimgphoto"}) {
            srv.on(p, r -> {
                r.caller();
                return r.saveUpload();
            });
        }
    }

    static JsonObject loginResult(State st, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("repeat_status", u.token == null ? 0 : 1);
        o.addProperty("token", st.issueToken(u));
        return o;
    }

    static String phone(StubServer.Req r) {
        return mobile(r.need("手机号", "phone"));
    }

    static String mobile(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return phone;
    }

    /** Attestation is for car owners; a passed one cannot be redone. */
    static User owner(StubServer.Req r) {
        User u = r.caller();
        if ("3".equals(u.userType)) throw new Fail("司机账号无需认证");
        if ("2".equals(u.auditStatus)) throw new Fail("您已通过认证");
        return u;
    }

    static String idCard(String s) {
        s = s.replace(" ", "").toUpperCase();
        if (!s.matches("\\d{17}[0-9X]")) throw new Fail("身份证号格式不正确");
        return s;
    }
}
