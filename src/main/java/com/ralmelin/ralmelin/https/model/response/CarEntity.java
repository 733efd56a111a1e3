/*
 * Describes one vehicle record (owner, plate, type, dimensions, documents, audit state, driver
 * details and flags) as twenty-seven strings plus one boolean, and moves between Android
 * components as a Parcelable. writeToParcel flattens every field in declaration order, with the
 * boolean as one byte. CREATOR rebuilds a fresh object through the protected Parcel constructor,
 * which reads the fields back in the same order. That constructor is the only one declared, so
 * Java adds no no-arg constructor, and code outside the package and its subclasses cannot call new
 * CarEntity() and normally gets instances through CREATOR.
 */
package com.ralmelin.ralmelin.https.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CarEntity implements Parcelable {


    /**
     * Every field except isDriver is a string, including dimensions, weight, status and time
     * values, so any numeric or date work needs parsing outside this class.
     */
    private  String  id   ; //车辆主键
    private  String  carOwnerId   ; //车主编号
    private  String  carOwnerMobile   ; //车主手机号码
    private  String  licensePlate   ; //车牌号
    private  String  transportationLicense   ; //从业资格证
    private  String  vehicleTypeId   ; //车辆类型编号
    private  String  vehicleTypeCode   ; //车辆类型代码
    private  String  vehicleTypeName   ; //车辆类型
    private  String  carLength   ; //车长
    private  String  carWidth   ; //车宽
    private  String  carHeight   ; //车高
    private  String  loadWeight   ; //载重
    private  String  cargoSpace   ; //货舱容积
    private  String  drivingLicense   ; //行驶证
    private  String  vehiclePhoto   ; //车辆照片
    private  String  transportCertificate   ; //道路运输经营证
    private  String  enterpriseTransportationLicense   ; //企业营业执照
    private  String  auditStatus   ; //审核状态
    private  String  driverName   ; //司机姓名
    private  String  driversLicense   ; //司机驾驶证
    private  String  driversMobileNumber   ; //司机手机号码
    private  String  createTime   ; //创建时间
    private  String  upStringTime   ; //修改时间
    private  String  failureWhy  ; //失败原因
    /**
     * oilCardBinding and isDelete are flags held as strings, unlike isDriver, which is a real
     * boolean and is parcelled differently.
     */
    private  String  oilCardBinding  ; //油卡绑定状态
    private  String  isDelete  ; //删除状态
    private  String  auditor  ; //审核人
    /**
     * isDriver is the only non-string field. It is parcelled last as a single byte, so it must
     * stay at the end unless the read side and the write side move together.
     */
    private  boolean isDriver    ;//是否是司机


    /**
     * Reads the 27 strings in the exact sequence writeToParcel wrote them. Parcel entries have no
     * names, so reordering one side alone shifts every later value. For example, moving carWidth
     * ahead of carLength would give a vehicle 12 long and 2.5 wide a length of 2.5 and a width of
     * 12.
     */
    protected CarEntity(Parcel in) {
        id = in.readString();
        carOwnerId = in.readString();
        carOwnerMobile = in.readString();
        licensePlate = in.readString();
        transportationLicense = in.readString();
        vehicleTypeId = in.readString();
        vehicleTypeCode = in.readString();
        vehicleTypeName = in.readString();
        carLength = in.readString();
        carWidth = in.readString();
        carHeight = in.readString();
        loadWeight = in.readString();
        cargoSpace = in.readString();
        drivingLicense = in.readString();
        vehiclePhoto = in.readString();
        transportCertificate = in.readString();
        enterpriseTransportationLicense = in.readString();
        auditStatus = in.readString();
        driverName = in.readString();
        driversLicense = in.readString();
        driversMobileNumber = in.readString();
        createTime = in.readString();
        upStringTime = in.readString();
        failureWhy = in.readString();
        oilCardBinding = in.readString();
        isDelete = in.readString();
        auditor = in.readString();
        // Any nonzero byte counts as true. writeToParcel only ever writes 1 or 0, so a round trip
        // keeps the flag exactly.
        isDriver = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name when it unparcels the type. newArray supplies the
     * typed array used for parcelled arrays of CarEntity.
     */
    public static final Creator<CarEntity> CREATOR = new Creator<CarEntity>() {
        @Override
        public CarEntity createFromParcel(Parcel in) {
            // Each call makes a new object, so edits made to the sender's instance after
            // parcelling never reach the copy.
            return new CarEntity(in);
        }

        @Override
        public CarEntity[] newArray(int size) {
            return new CarEntity[size];
        }
    };

    /**
     * Getters return the stored references directly. An unset field in a parcelled copy comes back
     * as null, because Parcel keeps null strings as null.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditor() {
        return auditor;
    }

    public String getCarHeight() {
        return carHeight;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarOwnerId() {
        return carOwnerId;
    }

    public String getCarOwnerMobile() {
        return carOwnerMobile;
    }

    public String getCarWidth() {
        return carWidth;
    }

    public String getCargoSpace() {
        return cargoSpace;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriversLicense() {
        return driversLicense;
    }

    public String getDriversMobileNumber() {
        return driversMobileNumber;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getEnterpriseTransportationLicense() {
        return enterpriseTransportationLicense;
    }

    public String getFailureWhy() {
        return failureWhy;
    }

    public String getId() {
        return id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public String getOilCardBinding() {
        return oilCardBinding;
    }

    public String getTransportCertificate() {
        return transportCertificate;
    }

    public String getTransportationLicense() {
        return transportationLicense;
    }

    public String getUpStringTime() {
        return upStringTime;
    }

    public String getVehiclePhoto() {
        return vehiclePhoto;
    }

    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    /**
     * The boolean getter is named isDriver and its setter setDriver, which matches JavaBean naming
     * for a property called driver rather than isDriver.
     */
    public boolean isDriver() {
        return isDriver;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public void setCarHeight(String carHeight) {
        this.carHeight = carHeight;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarOwnerId(String carOwnerId) {
        this.carOwnerId = carOwnerId;
    }

    public void setCarOwnerMobile(String carOwnerMobile) {
        this.carOwnerMobile = carOwnerMobile;
    }

    public void setCarWidth(String carWidth) {
        this.carWidth = carWidth;
    }

    public void setCargoSpace(String cargoSpace) {
        this.cargoSpace = cargoSpace;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Only changes the in-memory flag; a Parcel that was already written keeps the old byte.
     */
    public void setDriver(boolean driver) {
        isDriver = driver;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriversLicense(String driversLicense) {
        this.driversLicense = driversLicense;
    }

    public void setDriversMobileNumber(String driversMobileNumber) {
        this.driversMobileNumber = driversMobileNumber;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setEnterpriseTransportationLicense(String enterpriseTransportationLicense) {
        this.enterpriseTransportationLicense = enterpriseTransportationLicense;
    }

    public void setFailureWhy(String failureWhy) {
        this.failureWhy = failureWhy;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public void setOilCardBinding(String oilCardBinding) {
        this.oilCardBinding = oilCardBinding;
    }

    public void setTransportCertificate(String transportCertificate) {
        this.transportCertificate = transportCertificate;
    }

    public void setTransportationLicense(String transportationLicense) {
        this.transportationLicense = transportationLicense;
    }

    /**
     * The field and its accessors keep the name upStringTime as spelled; accessor names do not
     * affect the Parcel order.
     */
    public void setUpStringTime(String upStringTime) {
        this.upStringTime = upStringTime;
    }

    public void setVehiclePhoto(String vehiclePhoto) {
        this.vehiclePhoto = vehiclePhoto;
    }

    public void setVehicleTypeCode(String vehicleTypeCode) {
        this.vehicleTypeCode = vehicleTypeCode;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    /**
     * Returns 0 because the parcel holds only strings and a byte, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(carOwnerId);
        parcel.writeString(carOwnerMobile);
        parcel.writeString(licensePlate);
        parcel.writeString(transportationLicense);
        parcel.writeString(vehicleTypeId);
        parcel.writeString(vehicleTypeCode);
        parcel.writeString(vehicleTypeName);
        parcel.writeString(carLength);
        parcel.writeString(carWidth);
        parcel.writeString(carHeight);
        parcel.writeString(loadWeight);
        parcel.writeString(cargoSpace);
        parcel.writeString(drivingLicense);
        parcel.writeString(vehiclePhoto);
        parcel.writeString(transportCertificate);
        parcel.writeString(enterpriseTransportationLicense);
        parcel.writeString(auditStatus);
        parcel.writeString(driverName);
        parcel.writeString(driversLicense);
        parcel.writeString(driversMobileNumber);
        parcel.writeString(createTime);
        parcel.writeString(upStringTime);
        parcel.writeString(failureWhy);
        parcel.writeString(oilCardBinding);
        parcel.writeString(isDelete);
        parcel.writeString(auditor);
        // Encodes the boolean as 1 or 0 because this write uses a byte; the constructor's readByte
        // must stay the final read to match it.
        parcel.writeByte((byte) (isDriver ? 1 : 0));
    }
}
