/*
 * Carries one order's details as 96 String fields plus one in-memory boolean, and moves them
 * between Android components through the Parcelable protocol. writeToParcel flattens the String
 * fields into a Parcel one after another, and CREATOR.createFromParcel rebuilds an object by
 * passing that Parcel to the protected constructor, which reads them back. The two sides share
 * nothing but the Parcel's read position, so the only thing tying them together is that both walk
 * the fields in the same fixed order, which is the declaration order. A copy rebuilt from a Parcel
 * always starts with the boolean selection flag false.
 */
package com.ralmelin.ralmelin.https.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for the details of a single order, used to pass it between Android components.
 * Every field but checked is a String, including coordinates, prices, counts, flags and times, so callers must
 * parse these values and handle failure themselves. No field is initialised, so any value never
 * set reads as null, and no getter or setter checks or converts what it is given. Adding a field
 * means adding it to the field list, the Parcel constructor and writeToParcel at the same relative
 * position.
 */
public class OrderDetail implements Parcelable {

    /**
     * First of the 96 strings in the parcel sequence, at index 0. Because it is read before
     * anything else, it still comes back right even when a later field is added to only one side,
     * while every field after that point shifts by one.
     */
    private String id;
    /**
     * Stored separately from orderNumChild; no method here links the two, so changing one leaves
     * the other as it was.
     */
    private String orderNum;
    private String orderNumChild;
    private String carownerId;
    private String carownerName;
    private String goodsownerId;
    /**
     * The start and end points are four independent strings. A point is only usable when both its
     * longitude and its latitude are non-null, and no setter keeps them paired, so a caller
     * setting one must set the other as well.
     */
    private String longitudeStart;
    private String latitudeStart;
    private String longitudeEnd;
    private String latitudeEnd;
    private String goodsId;
    private String goodsName;
    private String goodsType;
    private String goodsPriceUnit;
    private String goodsPackingMode;
    private String goodsLength;
    private String goodsHigh;
    private String goodsWidth;
    /**
     * Both image fields are plain text passed through unchanged; nothing here checks their form or
     * whether they are empty.
     */
    private String goodsImgone;
    private String goodsImgtwo;
    /**
     * The pick and arrive times are kept as text with no ordering checked between them. Any
     * comparison needs parsing first, and a null value must be handled before that.
     */
    private String goodsPikeTime;
    private String goodsArriveTime;
    private String demandServiceMode;
    private String demandVehicleType;
    private String demandVehicleLength;
    private String demandUnitPrice;
    /**
     * Every count field from here to the arrive count is a String. Numeric checks such as an
     * actual extract count not exceeding the planned one are not enforced by this class.
     */
    private String demandDelivergoodsNumber;
    private String stock;
    private String numberRobOrder;
    private String codeExtractgoods;
    private String numberExtractgoods;
    private String numberExtractgoodsActual;
    private String numberArrivegoods;
    private String driverName;
    private String driversLicense;
    private String driversMobileNumber;
    private String loadAddressId;
    private String loadName;
    /**
     * load_address and loadAddress are separate fields with separate getters and separate parcel
     * slots, at indices 38 and 47. Writing one never changes the other, so code reading one of
     * them sees nothing set through the other.
     */
    private String load_address;
    /**
     * Kept apart from unloadingAddress in the same way that load_address is kept apart from
     * loadAddress; each is its own parcel slot.
     */
    private String unloading_address;
    private String loadMobile;
    /**
     * Each name/code pair for province, city and county is two free strings. No setter checks that
     * a code matches its name, so updating a location means setting both members of each pair.
     */
    private String loadProvinceName;
    private String loadProvinceCode;
    private String loadCityName;
    private String loadCityCode;
    private String loadCountyName;
    private String loadCountyCode;
    private String loadAddress;
    private String loadDetailAddress;
    /**
     * The unloading block mirrors the load block field for field, and it is parcelled in the same
     * relative order, straight after loadDetailAddress.
     */
    private String unloadingAddressId;
    private String unloadingName;
    private String unloadingMobile;
    private String unloadingProvinceName;
    private String unloadingProvinceCode;
    private String unloadingCityName;
    private String unloadingCityCode;
    private String unloadingCountyName;
    private String unloadingCountyCode;
    private String unloadingAddress;
    private String unloadingDetailAddress;
    /**
     * Each is-field is paired with a value field below it (premium, invoice, bond, the two bills).
     * The pairs are not linked, so clearing a flag does not clear its value.
     */
    private String insurePrice;
    private String isPremium;
    private String premium;
    private String isInvoice;
    private String invoice;
    private String isBond;
    private String bond;
    private String isExtractgoodsBill;
    private String extractgoodsBill;
    private String isUnloadgoodsBill;
    private String unloadgoodsBill;
    private String oilWastagePercentage;
    private String paymentMethod;
    /**
     * The price fields are independent strings. No relation such as a payment price equalling an
     * order price plus a service price is computed or checked here, so a caller must derive any
     * totals itself after parsing.
     */
    private String orderPrice;
    private String paymentPrice;
    private String obtainPrice;
    private String servicePrice;
    private String freight;
    private String carId;
    private String carNo;
    private String carType;
    /**
     * Status and flag are raw strings, so compare them with equals rather than ==. Values rebuilt
     * from a Parcel are new String objects, so an identity check against a literal would fail even
     * when the text matches.
     */
    private String orderStatus;
    private String orderFlag;
    private String createTime;
    private String timeDeliveryGoods;
    private String timeCollectGoods;
    private String timeArriveGoods;
    private String timePay;
    private String cancelRemark;
    private String cancelImg;
    private String isDelete;
    private String issueInvoiceStatus;
    private String payStartTime;
    /**
     * Parcelled and returned like every other field, although no method in this class gives them
     * meaning.
     */
    private String reserved4;
    private String reserved5;
    /**
     * Last of the 96 strings, at index 95. If the read side consumes one string fewer than the
     * write side, this field takes a neighbour's value, and the leftover string stays in the
     * Parcel for the next reader.
     */
    private String headImage;
    /**
     * Selection state of a row in the cash-out list (OrderCarryCashActivity). Not sent by the
     * server and not parcelled.
     */
    private boolean checked;

    /**
     * Reads only the in-memory flag. A copy that came through an Intent or Bundle always reports
     * false here, whatever the sender's instance held.
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes only this instance. The same order delivered elsewhere as a parcelled copy does not
     * see the change, so selection has to be gathered from the objects that were actually toggled.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns the stored reference itself. Since String is immutable, a caller cannot alter the
     * stored id through it, only replace it with the setter.
     */
    public String getId() {
        return id;
    }

    /**
     * Accepts any value, null included. A null id is written to the Parcel as null and read back
     * as null, not as an empty string.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderNumChild() {
        return orderNumChild;
    }

    public void setOrderNumChild(String orderNumChild) {
        this.orderNumChild = orderNumChild;
    }

    public String getCarownerId() {
        return carownerId;
    }

    public void setCarownerId(String carownerId) {
        this.carownerId = carownerId;
    }

    public String getCarownerName() {
        return carownerName;
    }

    public void setCarownerName(String carownerName) {
        this.carownerName = carownerName;
    }

    public String getGoodsownerId() {
        return goodsownerId;
    }

    public void setGoodsownerId(String goodsownerId) {
        this.goodsownerId = goodsownerId;
    }

    /**
     * Returns the raw text. Parsing it as a double throws on null or on non-numeric text, so guard
     * before calling a parse method.
     */
    public String getLongitudeStart() {
        return longitudeStart;
    }

    public void setLongitudeStart(String longitudeStart) {
        this.longitudeStart = longitudeStart;
    }

    public String getLatitudeStart() {
        return latitudeStart;
    }

    public void setLatitudeStart(String latitudeStart) {
        this.latitudeStart = latitudeStart;
    }

    public String getLongitudeEnd() {
        return longitudeEnd;
    }

    public void setLongitudeEnd(String longitudeEnd) {
        this.longitudeEnd = longitudeEnd;
    }

    public String getLatitudeEnd() {
        return latitudeEnd;
    }

    public void setLatitudeEnd(String latitudeEnd) {
        this.latitudeEnd = latitudeEnd;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsPriceUnit() {
        return goodsPriceUnit;
    }

    public void setGoodsPriceUnit(String goodsPriceUnit) {
        this.goodsPriceUnit = goodsPriceUnit;
    }

    public String getGoodsPackingMode() {
        return goodsPackingMode;
    }

    public void setGoodsPackingMode(String goodsPackingMode) {
        this.goodsPackingMode = goodsPackingMode;
    }

    public String getGoodsLength() {
        return goodsLength;
    }

    public void setGoodsLength(String goodsLength) {
        this.goodsLength = goodsLength;
    }

    public String getGoodsHigh() {
        return goodsHigh;
    }

    public void setGoodsHigh(String goodsHigh) {
        this.goodsHigh = goodsHigh;
    }

    public String getGoodsWidth() {
        return goodsWidth;
    }

    public void setGoodsWidth(String goodsWidth) {
        this.goodsWidth = goodsWidth;
    }

    public String getGoodsImgone() {
        return goodsImgone;
    }

    public void setGoodsImgone(String goodsImgone) {
        this.goodsImgone = goodsImgone;
    }

    public String getGoodsImgtwo() {
        return goodsImgtwo;
    }

    public void setGoodsImgtwo(String goodsImgtwo) {
        this.goodsImgtwo = goodsImgtwo;
    }

    public String getGoodsPikeTime() {
        return goodsPikeTime;
    }

    public void setGoodsPikeTime(String goodsPikeTime) {
        this.goodsPikeTime = goodsPikeTime;
    }

    public String getGoodsArriveTime() {
        return goodsArriveTime;
    }

    public void setGoodsArriveTime(String goodsArriveTime) {
        this.goodsArriveTime = goodsArriveTime;
    }

    public String getDemandServiceMode() {
        return demandServiceMode;
    }

    public void setDemandServiceMode(String demandServiceMode) {
        this.demandServiceMode = demandServiceMode;
    }

    public String getDemandVehicleType() {
        return demandVehicleType;
    }

    public void setDemandVehicleType(String demandVehicleType) {
        this.demandVehicleType = demandVehicleType;
    }

    public String getDemandVehicleLength() {
        return demandVehicleLength;
    }

    public void setDemandVehicleLength(String demandVehicleLength) {
        this.demandVehicleLength = demandVehicleLength;
    }

    public String getDemandUnitPrice() {
        return demandUnitPrice;
    }

    public void setDemandUnitPrice(String demandUnitPrice) {
        this.demandUnitPrice = demandUnitPrice;
    }

    public String getDemandDelivergoodsNumber() {
        return demandDelivergoodsNumber;
    }

    public void setDemandDelivergoodsNumber(String demandDelivergoodsNumber) {
        this.demandDelivergoodsNumber = demandDelivergoodsNumber;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getNumberRobOrder() {
        return numberRobOrder;
    }

    public void setNumberRobOrder(String numberRobOrder) {
        this.numberRobOrder = numberRobOrder;
    }

    public String getCodeExtractgoods() {
        return codeExtractgoods;
    }

    public void setCodeExtractgoods(String codeExtractgoods) {
        this.codeExtractgoods = codeExtractgoods;
    }

    public String getNumberExtractgoods() {
        return numberExtractgoods;
    }

    public void setNumberExtractgoods(String numberExtractgoods) {
        this.numberExtractgoods = numberExtractgoods;
    }

    public String getNumberExtractgoodsActual() {
        return numberExtractgoodsActual;
    }

    public void setNumberExtractgoodsActual(String numberExtractgoodsActual) {
        this.numberExtractgoodsActual = numberExtractgoodsActual;
    }

    public String getNumberArrivegoods() {
        return numberArrivegoods;
    }

    public void setNumberArrivegoods(String numberArrivegoods) {
        this.numberArrivegoods = numberArrivegoods;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriversLicense() {
        return driversLicense;
    }

    public void setDriversLicense(String driversLicense) {
        this.driversLicense = driversLicense;
    }

    public String getDriversMobileNumber() {
        return driversMobileNumber;
    }

    public void setDriversMobileNumber(String driversMobileNumber) {
        this.driversMobileNumber = driversMobileNumber;
    }

    public String getLoadAddressId() {
        return loadAddressId;
    }

    public void setLoadAddressId(String loadAddressId) {
        this.loadAddressId = loadAddressId;
    }

    public String getLoadName() {
        return loadName;
    }

    public void setLoadName(String loadName) {
        this.loadName = loadName;
    }

    /**
     * Reads the snake_case field only, never loadAddress, even though both describe the load side.
     */
    public String getLoad_address() {
        return load_address;
    }

    public void setLoad_address(String load_address) {
        this.load_address = load_address;
    }

    public String getUnloading_address() {
        return unloading_address;
    }

    public void setUnloading_address(String unloading_address) {
        this.unloading_address = unloading_address;
    }

    public String getLoadMobile() {
        return loadMobile;
    }

    public void setLoadMobile(String loadMobile) {
        this.loadMobile = loadMobile;
    }

    public String getLoadProvinceName() {
        return loadProvinceName;
    }

    public void setLoadProvinceName(String loadProvinceName) {
        this.loadProvinceName = loadProvinceName;
    }

    public String getLoadProvinceCode() {
        return loadProvinceCode;
    }

    public void setLoadProvinceCode(String loadProvinceCode) {
        this.loadProvinceCode = loadProvinceCode;
    }

    public String getLoadCityName() {
        return loadCityName;
    }

    public void setLoadCityName(String loadCityName) {
        this.loadCityName = loadCityName;
    }

    public String getLoadCityCode() {
        return loadCityCode;
    }

    public void setLoadCityCode(String loadCityCode) {
        this.loadCityCode = loadCityCode;
    }

    public String getLoadCountyName() {
        return loadCountyName;
    }

    public void setLoadCountyName(String loadCountyName) {
        this.loadCountyName = loadCountyName;
    }

    public String getLoadCountyCode() {
        return loadCountyCode;
    }

    public void setLoadCountyCode(String loadCountyCode) {
        this.loadCountyCode = loadCountyCode;
    }

    /**
     * Reads loadAddress, which is unrelated in storage to load_address; check which of the two a
     * screen fills before relying on either.
     */
    public String getLoadAddress() {
        return loadAddress;
    }

    public void setLoadAddress(String loadAddress) {
        this.loadAddress = loadAddress;
    }

    public String getLoadDetailAddress() {
        return loadDetailAddress;
    }

    public void setLoadDetailAddress(String loadDetailAddress) {
        this.loadDetailAddress = loadDetailAddress;
    }

    public String getUnloadingAddressId() {
        return unloadingAddressId;
    }

    public void setUnloadingAddressId(String unloadingAddressId) {
        this.unloadingAddressId = unloadingAddressId;
    }

    public String getUnloadingName() {
        return unloadingName;
    }

    public void setUnloadingName(String unloadingName) {
        this.unloadingName = unloadingName;
    }

    public String getUnloadingMobile() {
        return unloadingMobile;
    }

    public void setUnloadingMobile(String unloadingMobile) {
        this.unloadingMobile = unloadingMobile;
    }

    public String getUnloadingProvinceName() {
        return unloadingProvinceName;
    }

    public void setUnloadingProvinceName(String unloadingProvinceName) {
        this.unloadingProvinceName = unloadingProvinceName;
    }

    public String getUnloadingProvinceCode() {
        return unloadingProvinceCode;
    }

    public void setUnloadingProvinceCode(String unloadingProvinceCode) {
        this.unloadingProvinceCode = unloadingProvinceCode;
    }

    public String getUnloadingCityName() {
        return unloadingCityName;
    }

    public void setUnloadingCityName(String unloadingCityName) {
        this.unloadingCityName = unloadingCityName;
    }

    public String getUnloadingCityCode() {
        return unloadingCityCode;
    }

    public void setUnloadingCityCode(String unloadingCityCode) {
        this.unloadingCityCode = unloadingCityCode;
    }

    public String getUnloadingCountyName() {
        return unloadingCountyName;
    }

    public void setUnloadingCountyName(String unloadingCountyName) {
        this.unloadingCountyName = unloadingCountyName;
    }

    public String getUnloadingCountyCode() {
        return unloadingCountyCode;
    }

    public void setUnloadingCountyCode(String unloadingCountyCode) {
        this.unloadingCountyCode = unloadingCountyCode;
    }

    public String getUnloadingAddress() {
        return unloadingAddress;
    }

    public void setUnloadingAddress(String unloadingAddress) {
        this.unloadingAddress = unloadingAddress;
    }

    public String getUnloadingDetailAddress() {
        return unloadingDetailAddress;
    }

    public void setUnloadingDetailAddress(String unloadingDetailAddress) {
        this.unloadingDetailAddress = unloadingDetailAddress;
    }

    public String getInsurePrice() {
        return insurePrice;
    }

    public void setInsurePrice(String insurePrice) {
        this.insurePrice = insurePrice;
    }

    /**
     * Returns the flag text exactly as stored. Interpreting it, for example as a yes/no value, is
     * left to the caller, and null must be treated as a case of its own.
     */
    public String getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(String isPremium) {
        this.isPremium = isPremium;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getIsBond() {
        return isBond;
    }

    public void setIsBond(String isBond) {
        this.isBond = isBond;
    }

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public String getIsExtractgoodsBill() {
        return isExtractgoodsBill;
    }

    public void setIsExtractgoodsBill(String isExtractgoodsBill) {
        this.isExtractgoodsBill = isExtractgoodsBill;
    }

    public String getExtractgoodsBill() {
        return extractgoodsBill;
    }

    public void setExtractgoodsBill(String extractgoodsBill) {
        this.extractgoodsBill = extractgoodsBill;
    }

    public String getIsUnloadgoodsBill() {
        return isUnloadgoodsBill;
    }

    public void setIsUnloadgoodsBill(String isUnloadgoodsBill) {
        this.isUnloadgoodsBill = isUnloadgoodsBill;
    }

    public String getUnloadgoodsBill() {
        return unloadgoodsBill;
    }

    public void setUnloadgoodsBill(String unloadgoodsBill) {
        this.unloadgoodsBill = unloadgoodsBill;
    }

    public String getOilWastagePercentage() {
        return oilWastagePercentage;
    }

    public void setOilWastagePercentage(String oilWastagePercentage) {
        this.oilWastagePercentage = oilWastagePercentage;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Returns the order price as text; arithmetic on money needs parsing, and a parse that fails
     * or meets null must be handled by the caller.
     */
    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getObtainPrice() {
        return obtainPrice;
    }

    public void setObtainPrice(String obtainPrice) {
        this.obtainPrice = obtainPrice;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * Returns the raw status text. Any branching on status belongs to callers, and a value never
     * set reads as null.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTimeDeliveryGoods() {
        return timeDeliveryGoods;
    }

    public void setTimeDeliveryGoods(String timeDeliveryGoods) {
        this.timeDeliveryGoods = timeDeliveryGoods;
    }

    public String getTimeCollectGoods() {
        return timeCollectGoods;
    }

    public void setTimeCollectGoods(String timeCollectGoods) {
        this.timeCollectGoods = timeCollectGoods;
    }

    public String getTimeArriveGoods() {
        return timeArriveGoods;
    }

    public void setTimeArriveGoods(String timeArriveGoods) {
        this.timeArriveGoods = timeArriveGoods;
    }

    public String getTimePay() {
        return timePay;
    }

    public void setTimePay(String timePay) {
        this.timePay = timePay;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }

    public String getCancelImg() {
        return cancelImg;
    }

    public void setCancelImg(String cancelImg) {
        this.cancelImg = cancelImg;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIssueInvoiceStatus() {
        return issueInvoiceStatus;
    }

    public void setIssueInvoiceStatus(String issueInvoiceStatus) {
        this.issueInvoiceStatus = issueInvoiceStatus;
    }

    public String getPayStartTime() {
        return payStartTime;
    }

    public void setPayStartTime(String payStartTime) {
        this.payStartTime = payStartTime;
    }

    public String getReserved4() {
        return reserved4;
    }

    public void setReserved4(String reserved4) {
        this.reserved4 = reserved4;
    }

    public String getReserved5() {
        return reserved5;
    }

    public void setReserved5(String reserved5) {
        this.reserved5 = reserved5;
    }

    /**
     * Getter for the final parcelled field; its slot comes last in both parcel methods, so a new
     * field appended after it must also go last on both sides.
     */
    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * The only constructor declared, so the compiler generates no no-argument constructor, and
     * every instance built by ordinary code starts from a Parcel. It must read exactly the 96
     * strings that writeToParcel writes, in the same order. The selection flag is not touched and
     * so keeps its default of false.
     */
    protected OrderDetail(Parcel in) {
        // Parcel reads are positional. Each readString takes the next value in sequence regardless
        // of the field it is assigned to, so the order of these assignments is the wire format.
        id = in.readString();
        orderNum = in.readString();
        orderNumChild = in.readString();
        carownerId = in.readString();
        carownerName = in.readString();
        goodsownerId = in.readString();
        longitudeStart = in.readString();
        latitudeStart = in.readString();
        longitudeEnd = in.readString();
        latitudeEnd = in.readString();
        goodsId = in.readString();
        goodsName = in.readString();
        goodsType = in.readString();
        goodsPriceUnit = in.readString();
        goodsPackingMode = in.readString();
        goodsLength = in.readString();
        goodsHigh = in.readString();
        goodsWidth = in.readString();
        goodsImgone = in.readString();
        goodsImgtwo = in.readString();
        goodsPikeTime = in.readString();
        goodsArriveTime = in.readString();
        demandServiceMode = in.readString();
        demandVehicleType = in.readString();
        demandVehicleLength = in.readString();
        demandUnitPrice = in.readString();
        demandDelivergoodsNumber = in.readString();
        stock = in.readString();
        numberRobOrder = in.readString();
        codeExtractgoods = in.readString();
        numberExtractgoods = in.readString();
        numberExtractgoodsActual = in.readString();
        numberArrivegoods = in.readString();
        driverName = in.readString();
        driversLicense = in.readString();
        driversMobileNumber = in.readString();
        loadAddressId = in.readString();
        loadName = in.readString();
        // Index 38. If the write side swapped load_address and unloading_address but this side did
        // not, the two addresses would arrive exchanged with no exception, because both slots hold
        // strings.
        load_address = in.readString();
        unloading_address = in.readString();
        loadMobile = in.readString();
        loadProvinceName = in.readString();
        loadProvinceCode = in.readString();
        loadCityName = in.readString();
        loadCityCode = in.readString();
        loadCountyName = in.readString();
        loadCountyCode = in.readString();
        loadAddress = in.readString();
        loadDetailAddress = in.readString();
        unloadingAddressId = in.readString();
        unloadingName = in.readString();
        unloadingMobile = in.readString();
        unloadingProvinceName = in.readString();
        unloadingProvinceCode = in.readString();
        unloadingCityName = in.readString();
        unloadingCityCode = in.readString();
        unloadingCountyName = in.readString();
        unloadingCountyCode = in.readString();
        unloadingAddress = in.readString();
        unloadingDetailAddress = in.readString();
        // The payment and flag block starts at index 60. Its order must track the write side one
        // for one, because a string value never fails to land in a wrong String field.
        insurePrice = in.readString();
        isPremium = in.readString();
        premium = in.readString();
        isInvoice = in.readString();
        invoice = in.readString();
        isBond = in.readString();
        bond = in.readString();
        isExtractgoodsBill = in.readString();
        extractgoodsBill = in.readString();
        isUnloadgoodsBill = in.readString();
        unloadgoodsBill = in.readString();
        oilWastagePercentage = in.readString();
        paymentMethod = in.readString();
        orderPrice = in.readString();
        paymentPrice = in.readString();
        obtainPrice = in.readString();
        servicePrice = in.readString();
        freight = in.readString();
        carId = in.readString();
        carNo = in.readString();
        carType = in.readString();
        orderStatus = in.readString();
        orderFlag = in.readString();
        createTime = in.readString();
        timeDeliveryGoods = in.readString();
        timeCollectGoods = in.readString();
        timeArriveGoods = in.readString();
        timePay = in.readString();
        cancelRemark = in.readString();
        cancelImg = in.readString();
        isDelete = in.readString();
        issueInvoiceStatus = in.readString();
        payStartTime = in.readString();
        reserved4 = in.readString();
        reserved5 = in.readString();
        // Reads the 96th and final string. After this the Parcel position sits just past this
        // object's data, which is where a caller reading a list expects the next element to begin.
        headImage = in.readString();
    }

    /**
     * Required by Parcelable. The value describes special contents such as file descriptors, and
     * this class writes none.
     */
    @Override
    public int describeContents() {
        // Zero declares no special content; only strings are written.
        return 0;
    }

    /**
     * Writes the 96 String fields in declaration order; the flags argument is ignored, so writing
     * for a return value and writing otherwise produce the same bytes. The selection flag is left
     * out, which is why copies rebuilt by the constructor start unselected.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Index 0 of the sequence. Any field added to the class must be written here and read in
        // the constructor at the same index, or every later value shifts by one.
        dest.writeString(id);
        dest.writeString(orderNum);
        dest.writeString(orderNumChild);
        dest.writeString(carownerId);
        dest.writeString(carownerName);
        dest.writeString(goodsownerId);
        dest.writeString(longitudeStart);
        dest.writeString(latitudeStart);
        dest.writeString(longitudeEnd);
        dest.writeString(latitudeEnd);
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeString(goodsType);
        dest.writeString(goodsPriceUnit);
        dest.writeString(goodsPackingMode);
        dest.writeString(goodsLength);
        dest.writeString(goodsHigh);
        dest.writeString(goodsWidth);
        dest.writeString(goodsImgone);
        dest.writeString(goodsImgtwo);
        dest.writeString(goodsPikeTime);
        dest.writeString(goodsArriveTime);
        dest.writeString(demandServiceMode);
        dest.writeString(demandVehicleType);
        dest.writeString(demandVehicleLength);
        dest.writeString(demandUnitPrice);
        dest.writeString(demandDelivergoodsNumber);
        dest.writeString(stock);
        dest.writeString(numberRobOrder);
        dest.writeString(codeExtractgoods);
        dest.writeString(numberExtractgoods);
        dest.writeString(numberExtractgoodsActual);
        dest.writeString(numberArrivegoods);
        dest.writeString(driverName);
        dest.writeString(driversLicense);
        dest.writeString(driversMobileNumber);
        dest.writeString(loadAddressId);
        dest.writeString(loadName);
        // load_address and unloading_address sit between loadName and loadMobile on both sides;
        // moving them on one side only would shift the rest of the load block.
        dest.writeString(load_address);
        dest.writeString(unloading_address);
        dest.writeString(loadMobile);
        dest.writeString(loadProvinceName);
        dest.writeString(loadProvinceCode);
        dest.writeString(loadCityName);
        dest.writeString(loadCityCode);
        dest.writeString(loadCountyName);
        dest.writeString(loadCountyCode);
        dest.writeString(loadAddress);
        dest.writeString(loadDetailAddress);
        dest.writeString(unloadingAddressId);
        dest.writeString(unloadingName);
        dest.writeString(unloadingMobile);
        dest.writeString(unloadingProvinceName);
        dest.writeString(unloadingProvinceCode);
        dest.writeString(unloadingCityName);
        dest.writeString(unloadingCityCode);
        dest.writeString(unloadingCountyName);
        dest.writeString(unloadingCountyCode);
        dest.writeString(unloadingAddress);
        dest.writeString(unloadingDetailAddress);
        // From here to the end the payment, car, status and time fields follow, each matched one
        // to one with a read in the constructor.
        dest.writeString(insurePrice);
        dest.writeString(isPremium);
        dest.writeString(premium);
        dest.writeString(isInvoice);
        dest.writeString(invoice);
        dest.writeString(isBond);
        dest.writeString(bond);
        dest.writeString(isExtractgoodsBill);
        dest.writeString(extractgoodsBill);
        dest.writeString(isUnloadgoodsBill);
        dest.writeString(unloadgoodsBill);
        dest.writeString(oilWastagePercentage);
        dest.writeString(paymentMethod);
        dest.writeString(orderPrice);
        dest.writeString(paymentPrice);
        dest.writeString(obtainPrice);
        dest.writeString(servicePrice);
        dest.writeString(freight);
        dest.writeString(carId);
        dest.writeString(carNo);
        dest.writeString(carType);
        dest.writeString(orderStatus);
        dest.writeString(orderFlag);
        dest.writeString(createTime);
        dest.writeString(timeDeliveryGoods);
        dest.writeString(timeCollectGoods);
        dest.writeString(timeArriveGoods);
        dest.writeString(timePay);
        dest.writeString(cancelRemark);
        dest.writeString(cancelImg);
        dest.writeString(isDelete);
        dest.writeString(issueInvoiceStatus);
        dest.writeString(payStartTime);
        dest.writeString(reserved4);
        dest.writeString(reserved5);
        // The final write. Appending a new field after this one, and after the matching final
        // read, is the change that leaves the existing 96 indices undisturbed.
        dest.writeString(headImage);
    }

    /**
     * Android finds this object by its exact name, so it must remain public, static, final and
     * called CREATOR for intents and bundles to rebuild OrderDetail values.
     */
    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which is reachable here because this
            // anonymous class is nested inside OrderDetail.
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the caller fills the
            // entries from the Parcel afterwards.
            return new OrderDetail[size];
        }
    };
}
