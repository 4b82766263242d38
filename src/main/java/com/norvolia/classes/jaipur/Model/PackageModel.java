/*
 * Holds one package record that Gson parses from JSON, putting package, course, subject, faculty,
 * sp_ and c_ keys into one flat object. Gson matches each key named in a @SerializedName to its
 * private field by reflection, so the getters and setters serve the app's own code and are not
 * called during parsing. A key absent from the JSON leaves its field null, so a response that
 * carries only some of the groups leaves the rest unset. The fields share no state and need no
 * call order.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor sets anything, so a new or partly parsed instance holds null in every field whose
 * key was not supplied, including the Integer fields.
 */
public class PackageModel {


    @SerializedName("package_id")
    @Expose
    private Integer packageId;
    @SerializedName("package_course")
    @Expose
    private String packageCourse;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    /**
     * Kept as text, and Gson's String adapter also accepts a JSON number, so package_amount: 499
     * is stored as "499" and 499.5 as "499.5". Callers must parse it before doing any arithmetic.
     */
    @SerializedName("package_amount")
    @Expose
    private String packageAmount;
    @SerializedName("package_type")
    @Expose
    private String packageType;
    @SerializedName("package_rate")
    @Expose
    private String packageRate;
    /**
     * Integer fields accept a JSON number or a numeric string such as "3". A value such as "3a"
     * makes Gson throw JsonSyntaxException, which fails the whole parse rather than only this
     * field.
     */
    @SerializedName("package_batch")
    @Expose
    private Integer packageBatch;
    @SerializedName("package_duration")
    @Expose
    private Integer packageDuration;
    /**
     * Start and end dates stay as the raw strings received, and nothing here checks their format
     * or that the start comes before the end.
     */
    @SerializedName("package_startdate")
    @Expose
    private String packageStartdate;
    @SerializedName("package_enddate")
    @Expose
    private String packageEnddate;
    @SerializedName("package_desc")
    @Expose
    private String packageDesc;
    @SerializedName("package_photo")
    @Expose
    private String packagePhoto;
    @SerializedName("package_material_type")
    @Expose
    private Integer packageMaterialType;
    @SerializedName("package_faculty")
    @Expose
    private String packageFaculty;
    @SerializedName("package_subject")
    @Expose
    private String packageSubject;
    @SerializedName("package_time")
    @Expose
    private String packageTime;
    @SerializedName("package_status")
    @Expose
    private String packageStatus;
    @SerializedName("package_createon")
    @Expose
    private String packageCreateon;
    @SerializedName("package_updateon")
    @Expose
    private String packageUpdateon;

    /**
     * This is a boxed Integer, so a missing package_complementary comes back as null. Comparing it
     * with == 1 or passing it where an int is expected unboxes it and throws NullPointerException.
     */
    @SerializedName("package_complementary")
    @Expose
    private Integer packageComplementary;


    /**
     * Course keys come from the same JSON object as the package keys. course_id is a String while
     * package_id is an Integer, so ids from the two groups cannot be compared directly.
     */
    @SerializedName("course_id")
    @Expose
    private String courseId;
    @SerializedName("course_name")
    @Expose
    private String courseName;
    @SerializedName("course_photo")
    @Expose
    private String coursePhoto;
    /**
     * Declared as Object, so Gson's ObjectTypeAdapter keeps whatever JSON type arrives: a string
     * stays a String, a number becomes a Double (1 becomes 1.0), true becomes a Boolean, and a
     * JSON object becomes a LinkedTreeMap.
     */
    @SerializedName("course_status")
    @Expose
    private Object courseStatus;

    /**
     * All subject keys are Strings, including subject_id, so a JSON number here is stored as its
     * literal text.
     */
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject_course")
    @Expose
    private String subjectCourse;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("subject_status")
    @Expose
    private String subjectStatus;

    /**
     * All faculty keys are Strings. A JSON object or array under any of them makes Gson throw
     * instead of leaving the field null.
     */
    @SerializedName("faculty_id")
    @Expose
    private String facultyId;
    @SerializedName("faculty_name")
    @Expose
    private String facultyName;
    @SerializedName("faculty_photo")
    @Expose
    private String facultyPhoto;
    @SerializedName("faculty_desc")
    @Expose
    private String facultyDesc;
    @SerializedName("faculty_createdon")
    @Expose
    private String facultyCreatedon;
    @SerializedName("faculty_updatedon")
    @Expose
    private String facultyUpdatedon;

    /**
     * All sp_ keys are Strings. sp_id and sp_package hold their values as text, and sp_amount
     * needs parsing before arithmetic, just like package_amount.
     */
    @SerializedName("sp_id")
    @Expose
    private String spId;

    @SerializedName("sp_student")
    @Expose
    private String spStudent;

    @SerializedName("sp_package")
    @Expose
    private String spPackage;

    @SerializedName("sp_start_date")
    @Expose
    private String spStartDate;

    @SerializedName("sp_end_date")
    @Expose
    private String spEndDate;

    @SerializedName("sp_amount")
    @Expose
    private String spAmount;
    @SerializedName("sp_mode")
    @Expose
    private String spMode;

    @SerializedName("sp_status")
    @Expose
    private String spStatus;
    @SerializedName("sp_created_on")
    @Expose
    private String spCreatedOn;

    @SerializedName("sp_updated_on")
    @Expose
    private String spUpdatedOn;


    /**
     * full_package_name is read exactly as sent, and nothing in this class builds it from
     * package_name or course_name.
     */
    @SerializedName("full_package_name")
    @Expose
    private String fullPackageName;

    /**
     * The c_ group uses prefixed versions of several package key names, so one record can hold
     * both package_name and c_package_name with different values. Each getter returns only its own
     * key's value.
     */
    @SerializedName("c_package_id")
    @Expose
    private Integer cPackageId;
    @SerializedName("c_package_name")
    @Expose
    private String cPackageName;
    @SerializedName("c_course_name")
    @Expose
    private String cCourseName;
    @SerializedName("c_package_complementary")
    @Expose
    private Integer cPackageComplementary;


    @SerializedName("c_full_package_name")
    @Expose
    private String cFullPackageName;

    @SerializedName("c_package_desc")
    @Expose
    private String cPackageDesc;



    /**
     * Getters return the stored reference as is, with no default, and setters overwrite the field
     * without validation. Gson's reflective parsing calls neither of them.
     */
    public Integer getPackageId() {
        return packageId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public String getPackageCourse() {
        return packageCourse;
    }

    public void setPackageCourse(String packageCourse) {
        this.packageCourse = packageCourse;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Returns the amount text exactly as received, such as "499", or null when the key was absent.
     * Check for null before parsing it.
     */
    public String getPackageAmount() {
        return packageAmount;
    }

    public void setPackageAmount(String packageAmount) {
        this.packageAmount = packageAmount;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getPackageRate() {
        return packageRate;
    }

    public void setPackageRate(String packageRate) {
        this.packageRate = packageRate;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageStartdate() {
        return packageStartdate;
    }

    public void setPackageStartdate(String packageStartdate) {
        this.packageStartdate = packageStartdate;
    }

    public String getPackageEnddate() {
        return packageEnddate;
    }

    public void setPackageEnddate(String packageEnddate) {
        this.packageEnddate = packageEnddate;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    public String getPackagePhoto() {
        return packagePhoto;
    }

    public void setPackagePhoto(String packagePhoto) {
        this.packagePhoto = packagePhoto;
    }

    public Integer getPackageMaterialType() {
        return packageMaterialType;
    }

    public void setPackageMaterialType(Integer packageMaterialType) {
        this.packageMaterialType = packageMaterialType;
    }

    public String getPackageFaculty() {
        return packageFaculty;
    }

    public void setPackageFaculty(String packageFaculty) {
        this.packageFaculty = packageFaculty;
    }

    public String getPackageSubject() {
        return packageSubject;
    }

    public void setPackageSubject(String packageSubject) {
        this.packageSubject = packageSubject;
    }

    public String getPackageTime() {
        return packageTime;
    }

    public void setPackageTime(String packageTime) {
        this.packageTime = packageTime;
    }

    public String getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(String packageStatus) {
        this.packageStatus = packageStatus;
    }

    public String getPackageCreateon() {
        return packageCreateon;
    }

    public void setPackageCreateon(String packageCreateon) {
        this.packageCreateon = packageCreateon;
    }

    public String getPackageUpdateon() {
        return packageUpdateon;
    }

    public void setPackageUpdateon(String packageUpdateon) {
        this.packageUpdateon = packageUpdateon;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoursePhoto() {
        return coursePhoto;
    }

    public void setCoursePhoto(String coursePhoto) {
        this.coursePhoto = coursePhoto;
    }

    /**
     * Returns the raw Object that Gson built, so a numeric status of 1 comes back as the Double
     * 1.0. equals(1) is then false, and a cast to Integer throws ClassCastException.
     */
    public Object getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(Object courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectCourse() {
        return subjectCourse;
    }

    public void setSubjectCourse(String subjectCourse) {
        this.subjectCourse = subjectCourse;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectStatus() {
        return subjectStatus;
    }

    public void setSubjectStatus(String subjectStatus) {
        this.subjectStatus = subjectStatus;
    }

    public String getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getFacultyPhoto() {
        return facultyPhoto;
    }

    public void setFacultyPhoto(String facultyPhoto) {
        this.facultyPhoto = facultyPhoto;
    }

    public String getFacultyDesc() {
        return facultyDesc;
    }

    public void setFacultyDesc(String facultyDesc) {
        this.facultyDesc = facultyDesc;
    }

    public String getFacultyCreatedon() {
        return facultyCreatedon;
    }

    public void setFacultyCreatedon(String facultyCreatedon) {
        this.facultyCreatedon = facultyCreatedon;
    }

    public String getFacultyUpdatedon() {
        return facultyUpdatedon;
    }

    public void setFacultyUpdatedon(String facultyUpdatedon) {
        this.facultyUpdatedon = facultyUpdatedon;
    }

    public String getSpId() {
        return spId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public String getSpStudent() {
        return spStudent;
    }

    public void setSpStudent(String spStudent) {
        this.spStudent = spStudent;
    }

    public String getSpPackage() {
        return spPackage;
    }

    public void setSpPackage(String spPackage) {
        this.spPackage = spPackage;
    }

    public String getSpStartDate() {
        return spStartDate;
    }

    public void setSpStartDate(String spStartDate) {
        this.spStartDate = spStartDate;
    }

    public String getSpEndDate() {
        return spEndDate;
    }

    public void setSpEndDate(String spEndDate) {
        this.spEndDate = spEndDate;
    }

    public String getSpAmount() {
        return spAmount;
    }

    public void setSpAmount(String spAmount) {
        this.spAmount = spAmount;
    }

    public String getSpMode() {
        return spMode;
    }

    public void setSpMode(String spMode) {
        this.spMode = spMode;
    }

    public String getSpStatus() {
        return spStatus;
    }

    public void setSpStatus(String spStatus) {
        this.spStatus = spStatus;
    }

    public String getSpCreatedOn() {
        return spCreatedOn;
    }

    public void setSpCreatedOn(String spCreatedOn) {
        this.spCreatedOn = spCreatedOn;
    }

    public String getSpUpdatedOn() {
        return spUpdatedOn;
    }

    public void setSpUpdatedOn(String spUpdatedOn) {
        this.spUpdatedOn = spUpdatedOn;
    }

    public String getFullPackageName() {
        return fullPackageName;
    }

    public void setFullPackageName(String fullPackageName) {
        this.fullPackageName = fullPackageName;
    }

    /**
     * Returns null rather than 0 when c_package_id is missing, so check it before unboxing.
     */
    public Integer getcPackageId() {
        return cPackageId;
    }

    public void setcPackageId(Integer cPackageId) {
        this.cPackageId = cPackageId;
    }

    public String getcPackageName() {
        return cPackageName;
    }

    public void setcPackageName(String cPackageName) {
        this.cPackageName = cPackageName;
    }

    public String getcCourseName() {
        return cCourseName;
    }

    public void setcCourseName(String cCourseName) {
        this.cCourseName = cCourseName;
    }

    public Integer getcPackageComplementary() {
        return cPackageComplementary;
    }

    public void setcPackageComplementary(Integer cPackageComplementary) {
        this.cPackageComplementary = cPackageComplementary;
    }

    public String getcFullPackageName() {
        return cFullPackageName;
    }

    public void setcFullPackageName(String cFullPackageName) {
        this.cFullPackageName = cFullPackageName;
    }

    public Integer getPackageBatch() {
        return packageBatch;
    }

    public void setPackageBatch(Integer packageBatch) {
        this.packageBatch = packageBatch;
    }

    public Integer getPackageComplementary() {
        return packageComplementary;
    }

    public void setPackageComplementary(Integer packageComplementary) {
        this.packageComplementary = packageComplementary;
    }

    public Integer getPackageDuration() {
        return packageDuration;
    }

    public void setPackageDuration(Integer packageDuration) {
        this.packageDuration = packageDuration;
    }


    public String getcPackageDesc() {
        return cPackageDesc;
    }

    public void setcPackageDesc(String cPackageDesc) {
        this.cPackageDesc = cPackageDesc;
    }
}
