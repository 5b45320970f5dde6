/*
 * Builds one upload request body from a single stored health or sport record, choosing the record
 * kind by an integer tag passed to the constructor. The constructor casts the record to the class
 * that tag expects and copies its device identity and measurements into flat fields. Along the way
 * it scales fractional values to integers and divides time values by 1000. It then fills app and
 * phone fields inherited from BaseRequestEntity and replaces missing device values with 255 or
 * "unknown". Sport records also get heart-rate and cadence summaries derived from their detail
 * samples, plus converted detail and GPS lists.
 */
package com.lw.commonsdk.entities;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.gen.BloodOxygenEntity;
import com.lw.commonsdk.gen.BloodPressureEntity;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.MenstrualEntity;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.SportDetailsEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportTargetEntity;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StressEntity;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.models.LatLngModel;
import com.lw.commonsdk.models.SportDetailsSyncModel;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One class carries every record kind, so any field the chosen tag does not touch keeps its Java
 * default (0 or null) in the request.
 */
public class RequestBodyEntity extends BaseRequestEntity {
    //    心率
    private int heartRate;  //数值
    // 血氧
    private int oxygen;  //数值
    //血压
    private int sb;      //压缩压
    private int db;      //舒张压
    //女性专用
    private int colorGrade;//颜色等级
    private int days;
    private int flowGrade;//流量等级
    /**
     * Sent one higher than the stored menstrual mode; see tag 6.
     */
    private int mode;
    private int paintGrade;//疼痛感
    private String remarks;//备注

    //    睡眠
    private long startTime;
    private long endTime;
    private int sleepStatus;

    //    运动
    private int calories;
    private int distance;
    private long duration;
    private int steps;
    private int sportType;
    private List<SportDetailsSyncModel> sportDetails;
    /**
     * Sport origin as sent: stored values up to 2 pass through, 10 becomes 1, and any other value
     * above 2 becomes 2.
     */
    private int sportSource;

    private int avgHeartRate;
    private int avgCadence;
    private int maxCadence;
    private int maxHeartRate;
    private int minHeartRate;

    private int step;


    private float weight;//体重


    /**
     * Every tag sets this to a record time divided by 1000; sleep uses its start time. Integer
     * division drops the remainder, so 1999 gives 1.
     */
    private long recordTime;

    private int pressure;

    /**
     * Delete flag plus one, set only for sport and weight records: 0 becomes 1 and 1 becomes 2.
     */
    private int op;

    private int isDelete;

    /**
     * GPS points with latitude and longitude turned into strings by String.valueOf; filled only
     * for sport records.
     */
    private List<LatLngModel> gpsLists;
    /**
     * Heart-rate zone times, copied unchanged from the sport record.
     */
    private int warmupTime;
    private int fatBurningTime;
    private int aerobicTime;
    private int anaerobicTime;
    private int highAerobicTime;

    private long deletedAt;

    private String metricPace;
    private String imperialPace;
    /**
     * The tag decides which cast is applied to entity, so a record of another class throws
     * ClassCastException at the first cast. A tag outside 1 to 10 fills no record fields, and only
     * the common fields after the switch are set. params is read only for tag 4.
     */
    public RequestBodyEntity(int tag, Object entity, Object... params) {
        switch (tag) {
            case 1:

                sdkType = ((HeartDateEntity) entity).getDeviceFirm();
                btAdapterNum = ((HeartDateEntity) entity).getDeviceNum();

                btName = ((HeartDateEntity) entity).getDeviceName();
                btMac = ((HeartDateEntity) entity).getDeviceMac();

                heartRate = ((HeartDateEntity) entity).getHeartDateNum();
                recordTime = ((HeartDateEntity) entity).getTime() / 1000;
                // A flag of 1 gives type 3 and any other value gives 2; blood oxygen, blood
                // pressure and stress use the same rule.
                type = ((HeartDateEntity) entity).getIsManually() == 1 ? 3 : 2;
                break;
            case 2:
                sdkType = ((BloodOxygenEntity) entity).getDeviceFirm();
                btAdapterNum = ((BloodOxygenEntity) entity).getDeviceNum();

                btName = ((BloodOxygenEntity) entity).getDeviceName();
                btMac = ((BloodOxygenEntity) entity).getDeviceMac();

                oxygen = ((BloodOxygenEntity) entity).getOxygen();
                recordTime = ((BloodOxygenEntity) entity).getTime() / 1000;
                type = ((BloodOxygenEntity) entity).getIsManually() == 1 ? 3 : 2;
                break;
            case 3:
                sdkType = ((BloodPressureEntity) entity).getDeviceFirm();
                btAdapterNum = ((BloodPressureEntity) entity).getDeviceNum();

                btName = ((BloodPressureEntity) entity).getDeviceName();
                btMac = ((BloodPressureEntity) entity).getDeviceMac();

                db = ((BloodPressureEntity) entity).getDb();
                sb = ((BloodPressureEntity) entity).getSb();
                recordTime = ((BloodPressureEntity) entity).getTime() / 1000;
                type = ((BloodPressureEntity) entity).getIsManually() == 1 ? 3 : 2;
                break;
            case 4:
                // Sleep records supply no device identity here, so tag 4 needs at least four
                // params in this order: an Integer firm, then name, MAC and number as strings.
                // Fewer params throw ArrayIndexOutOfBoundsException.
                sdkType = (int) (params[0]);//deviceFirm
                btName = (String) (params[1]);//bleName
                btMac= (String) (params[2]);//bleMac
                btAdapterNum = (String) (params[3]);//bleNum


                sleepStatus = ((SleepStateEntity) entity).getStatus();
                startTime = ((SleepStateEntity) (entity)).getStartTime() / 1000;
                endTime = ((SleepStateEntity) entity).getEndTime() / 1000;
                // A sleep segment is recorded at its start, so recordTime equals startTime.
                recordTime = ((SleepStateEntity) (entity)).getStartTime() / 1000;
                type = 1;
                break;
            case 5:
                sdkType = ((StressEntity) entity).getDeviceFirm();
                btAdapterNum = ((StressEntity) entity).getDeviceNum();

                btName = ((StressEntity) entity).getDeviceName();
                btMac = ((StressEntity) entity).getDeviceMac();

                pressure = ((StressEntity) entity).getStress();
                recordTime = ((StressEntity) entity).getTime() / 1000;
                type = ((StressEntity) entity).getIsManually() == 1 ? 3 : 2;

                break;
            case 6:
                sdkType = ((MenstrualEntity) entity).getDeviceFirm();
                btAdapterNum = ((MenstrualEntity) entity).getDeviceNum();

                btName = ((MenstrualEntity) entity).getDeviceName();
                btMac = ((MenstrualEntity) entity).getDeviceMac();

                colorGrade = ((MenstrualEntity) entity).getColorGrade();
                days = ((MenstrualEntity) entity).getDays();
                flowGrade = ((MenstrualEntity) entity).getFlowGrade();
                // The stored mode is sent one higher, so 0 becomes 1.
                mode = ((MenstrualEntity) entity).getMode() + 1;
                paintGrade = ((MenstrualEntity) entity).getPainGrade();
                remarks = ((MenstrualEntity) entity).getRemarks();

                recordTime = ((MenstrualEntity) entity).getTime() / 1000;
                // Unlike the other measurements, the type is taken straight from the record.
                type = ((MenstrualEntity) entity).getType();
                break;
            case 7:
                sdkType = ((SportEntity) entity).getDeviceFirm();
                // When the record has no device number, "0" is sent. Otherwise the number comes
                // from SharedPreferencesUtil, not from the record.
                btAdapterNum = StringUtils.isEmpty(((SportEntity) entity).getDeviceNum()) ? "0" : SharedPreferencesUtil.getInstance().getDeviceNum();
                btName = ((SportEntity) entity).getDeviceName();
                btMac = ((SportEntity) entity).getDeviceMac();

                // Fractional totals are scaled and then truncated: 12.3456 calories becomes 12345,
                // and a distance of 1.5 becomes 150000.
                calories = (int) (1000 * (((SportEntity) entity).getCalories()));
                distance = (int) (100000 * (((SportEntity) entity).getDistance()));
                duration = ((SportEntity) entity).getDuration();
                steps = ((SportEntity) entity).getSteps();
                sportType = ((SportEntity) entity).getType();

                List<SportDetailsSyncModel> sportDetails = new ArrayList<>();
                // Min, max, sum and count cover only detail heart rates above 30. Min starts at 0
                // so that the first counted reading replaces it.
                int maxHeart = 0;
                int minHeart = 0;
                int count = 0;
                int totalHeart = 0;

                int maxStep = ((SportEntity) entity).getMaxCadence();
                for (SportDetailsEntity entity1 : ((SportEntity) entity).getSportDetails()) {
                    // Example: readings 25, 80, 120 and 95 skip 25, giving min 80, max 120, total
                    // 295 and count 3. The average below is then 295 / 3 = 98 after integer
                    // division.
                    if (entity1.getHeartRate() > 30) {
                        if (minHeart == 0) {
                            minHeart = entity1.getHeartRate();
                        }
                        if (maxHeart < entity1.getHeartRate()) {
                            maxHeart = entity1.getHeartRate();
                        }
                        if (minHeart > entity1.getHeartRate()) {
                            minHeart = entity1.getHeartRate();

                        }
                        totalHeart += entity1.getHeartRate();
                        count++;
                    }

                    // The detail step counts only compete when the record stores no maximum
                    // cadence. A stored value is kept as is.
                    if (((SportEntity) entity).getMaxCadence() == 0) {
                        if (maxStep < entity1.getSteps()) {
                            maxStep = entity1.getSteps();
                        }
                    }

                    int pace = entity1.getPace();
                    // A missing pace is derived as 60 divided by the detail distance and
                    // truncated, so 0.5 gives 120. A zero distance leaves pace at 0 and skips the
                    // division.
                    if(pace == 0 && entity1.getDistance() > 0){
                        pace = (int)(60 /entity1.getDistance());
                    }

                    // Each detail uses the same scaling as the totals, with its duration divided
                    // by 1000. Its heart rate is sent even when the filter above skipped it.
                    sportDetails.add(new SportDetailsSyncModel((int) (1000 * entity1.getCalories()),
                            (int) (100000 * entity1.getDistance()), entity1.getDuration() / 1000, entity1.getHeartRate(), entity1.getSteps(), pace));
                }

                this.sportDetails = sportDetails;
                recordTime = ((SportEntity) entity).getTime() / 1000;
                // A stored average wins. Otherwise the mean of the counted readings is used, or 0
                // when none passed the filter.
                avgHeartRate = ((SportEntity) entity).getAvgHeartRate() == 0 ? (count > 0 ?
                        totalHeart / count : 0) : ((SportEntity) entity).getAvgHeartRate();
                // A stored average cadence wins. Otherwise it is steps per (duration / 60): 3000
                // steps over 1800 gives 100. A zero duration gives 0.
                avgCadence = ((SportEntity) entity).getAvgCadence() == 0 ?
                        (duration > 0 ? (int) (steps / (duration / 60f)) : 0) : ((SportEntity) entity).getAvgCadence();
                // With no reading above 30, both max and min heart rate stay 0.
                maxCadence = maxStep;
                maxHeartRate = maxHeart;
                minHeartRate = minHeart;

                warmupTime = ((SportEntity) entity).getWarmUpEsTime();
                fatBurningTime = ((SportEntity) entity).getFatBurningTime();
                aerobicTime = ((SportEntity) entity).getAerobicEnduranceTime();
                anaerobicTime = ((SportEntity) entity).getAnaerobicTime();
                highAerobicTime = ((SportEntity) entity).getHighAerobicEnduranceTime();


                // Examples: source 1 stays 1, 10 becomes 1 and 5 becomes 2.
                if (((SportEntity) entity).getSportSource() > 2)
                    sportSource = ((SportEntity) entity).getSportSource() == 10 ? 1 : 2;
                else
                    sportSource = ((SportEntity) entity).getSportSource();

                // Source 10 replaces the device identity even when the record has one. Because the
                // replacements are non-empty and non-zero, the defaults after the switch leave
                // them unchanged.
                if (((SportEntity) entity).getSportSource() == 10) {
                    sdkType = 255;
                    btAdapterNum = "unknown";
                    btName = "unknown";
                    btMac = "unknown";
                }

                List<LatLngModel> gpslists = new ArrayList<>();
                for (LatLngEntity latLngEntity : ((SportEntity) entity).getLatLngEntities()) {
                    gpslists.add(new LatLngModel(String.valueOf(latLngEntity.getLatitude()), String.valueOf(latLngEntity.getLongitude())));
                }
                gpsLists = gpslists;

                // Example: a delete flag of 0 is sent as op 1, and 1 as op 2.
                op = ((SportEntity) entity).getIsDelete()+1;
                metricPace = ((SportEntity) entity).getMetricPace();
                imperialPace = ((SportEntity) entity).getImperialPace();
                break;
            case 8:
                sdkType = ((StepEntity) entity).getDeviceFirm();
                btAdapterNum = ((StepEntity) entity).getDeviceNum();
                btName = ((StepEntity) entity).getDeviceName();
                btMac = ((StepEntity) entity).getDeviceMac();
                step = ((StepEntity) entity).getStep();
                // Same scaling as the sport record: distance x100000, calories x1000.
                // The distance is rounded: 4.2 km is 420000, not 419999.
                distance = Math.round(1000 * 100 * ((StepEntity) entity).getDistance());
                // Calories are truncated, unlike the rounded distance above: 2.3456 gives 2345.
                calories = (int) (1000 * ((StepEntity) entity).getCalories());
                recordTime = ((StepEntity) entity).getTime() / 1000;
                type = 1;
                break;
            case 9:
                // Weight records set no device fields, so those keep their inherited values and
                // the checks after the switch decide them.
                weight = ((WeightEntity) entity).getWeightValue();
                recordTime = ((WeightEntity) (entity)).getTime() / 1000;
                type = 3;
                op = ((WeightEntity) (entity)).getIsDelete()+1;
                break;
            case 10:
                steps = ((SportTargetEntity) entity).getTargetSteps();
                // Target values are truncated to whole numbers before scaling, and distance uses
                // 10000 rather than the 100000 of sport and step records. So 3.7 gives 30000, and
                // calories of 2.5 give 2000.
                distance = 10000 * ((SportTargetEntity) entity).getTargetDistance().intValue();
                calories = 1000 * ((SportTargetEntity) entity).getTargetCalories().intValue();
                recordTime = ((SportTargetEntity) (entity)).getTime() / 1000;
                break;


        }
        // The fixed app identity and phone details are set after the switch, so they apply to
        // every tag and no case can override them.
        appType = 18;
        appVersion = "1.2.1.58";
        channelType = 1;
        phoneModel = DeviceUtils.getModel();
        phoneVersion = DeviceUtils.getSDKVersionName();
        platformType = 1;
        // Device defaults run last: a firm of 0 becomes 255, and a null or empty name, MAC or
        // number becomes "unknown".
        if (sdkType == 0)
            sdkType = 255;
        if (StringUtils.isEmpty(btAdapterNum))
            btAdapterNum = "unknown";
        if (StringUtils.isEmpty(btName))
            btName = "unknown";
        if (StringUtils.isEmpty(btMac))
            btMac = "unknown";
    }

    public int getOxygen() {
        return oxygen;
    }

    public void setOxygen(int oxygen) {
        this.oxygen = oxygen;
    }

    public int getSb() {
        return sb;
    }

    public void setSb(int sb) {
        this.sb = sb;
    }

    public int getDb() {
        return db;
    }

    public void setDb(int db) {
        this.db = db;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getColorGrade() {
        return colorGrade;
    }

    public void setColorGrade(int colorGrade) {
        this.colorGrade = colorGrade;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getFlowGrade() {
        return flowGrade;
    }

    public void setFlowGrade(int flowGrade) {
        this.flowGrade = flowGrade;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPaintGrade() {
        return paintGrade;
    }

    public void setPaintGrade(int paintGrade) {
        this.paintGrade = paintGrade;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getSleepStatus() {
        return sleepStatus;
    }

    public void setSleepStatus(int sleepStatus) {
        this.sleepStatus = sleepStatus;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    /**
     * The scale depends on the tag: x100000 for sport and step records, x10000 for sport targets.
     */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getMaxCadence() {
        return maxCadence;
    }

    public void setMaxCadence(int maxCadence) {
        this.maxCadence = maxCadence;
    }

    public List<SportDetailsSyncModel> getSportDetails() {
        return sportDetails;
    }

    public void setSportDetails(List<SportDetailsSyncModel> sportDetails) {
        this.sportDetails = sportDetails;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public int getPressure() {
        return pressure;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public int getAvgCadence() {
        return avgCadence;
    }

    public void setAvgCadence(int avgCadence) {
        this.avgCadence = avgCadence;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }


    public int getOp() {
        return op;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }


    public int getSportSource() {
        return sportSource;
    }

    public void setSportSource(int sportSource) {
        this.sportSource = sportSource;
    }

    public List<LatLngModel> getGpsLists() {
        return gpsLists;
    }

    public void setGpsLists(List<LatLngModel> gpsLists) {
        this.gpsLists = gpsLists;
    }

    public int getWarmupTime() {
        return warmupTime;
    }

    public void setWarmupTime(int warmupTime) {
        this.warmupTime = warmupTime;
    }

    public int getFatBurningTime() {
        return fatBurningTime;
    }

    public void setFatBurningTime(int fatBurningTime) {
        this.fatBurningTime = fatBurningTime;
    }

    public int getAerobicTime() {
        return aerobicTime;
    }

    public void setAerobicTime(int aerobicTime) {
        this.aerobicTime = aerobicTime;
    }

    public int getAnaerobicTime() {
        return anaerobicTime;
    }

    public void setAnaerobicTime(int anaerobicTime) {
        this.anaerobicTime = anaerobicTime;
    }

    public int getHighAerobicTime() {
        return highAerobicTime;
    }

    public void setHighAerobicTime(int highAerobicTime) {
        this.highAerobicTime = highAerobicTime;
    }

    public long getDeletedAt() {
      return deletedAt;
    }

    /**
     * The constructor never assigns deletedAt, so it stays 0 unless this setter is called.
     */
    public void setDeletedAt(long deletedAt) {
     this.deletedAt = deletedAt;
    }

    /**
     * Only sport records fill the two pace strings, and they have no setters, so for every other
     * tag they stay null.
     */
    public String getMetricPace() {
        return metricPace;
    }

    public String getImperialPace() {
        return imperialPace;
    }
}
