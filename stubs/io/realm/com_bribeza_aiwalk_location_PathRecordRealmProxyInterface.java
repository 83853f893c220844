// Stand-in for the accessor interface Realm's annotation processor generates for
// com.bribeza.aiwalk.location.PathRecord.
package io.realm;

public interface com_bribeza_aiwalk_location_PathRecordRealmProxyInterface {
    float realmGet$distance();

    void realmSet$distance(float value);

    long realmGet$duration();

    void realmSet$duration(long value);

    String realmGet$average();

    void realmSet$average(String value);

    String realmGet$pathLine();

    void realmSet$pathLine(String value);

    String realmGet$startPoint();

    void realmSet$startPoint(String value);

    String realmGet$endPoint();

    void realmSet$endPoint(String value);

    long realmGet$startTime();

    void realmSet$startTime(long value);

    long realmGet$endTime();

    void realmSet$endTime(long value);
}
