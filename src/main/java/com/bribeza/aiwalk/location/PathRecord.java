package com.bribeza.aiwalk.location;

import io.realm.ak;
import io.realm.annotations.d_2;
import io.realm.annotations.e;
import io.realm.internal.r;
import io.realm.q;

@e
public class PathRecord implements ak, q {
    // 总路程
    private float distance;
    // 总时长
    private long duration;
    // 平均速度
    private String average;
    // 运动轨迹
    private String pathLine;
    // 起点
    private String startPoint;
    // 终点
    private String endPoint;
    @d_2
    private long startTime;
    private long endTime;

    public PathRecord() {
        if (this instanceof r) {
            ((r) this).i_();
        }
    }

    /**
     * The public getters and setters go through the short-named accessors below rather than the
     * fields, and so does toString.
     */
    public float getDistance() {
        return i();
    }

    public void setDistance(float distance) {
        b(distance);
    }

    public long getDuration() {
        return j();
    }

    public void setDuration(long duration) {
        d(duration);
    }

    public String getAverage() {
        return k();
    }

    public void setAverage(String average) {
        e(average);
    }

    public String getPathLine() {
        return l();
    }

    public void setPathLine(String pathline) {
        f(pathline);
    }

    public String getStartPoint() {
        return m();
    }

    public void setStartPoint(String startPoint) {
        g(startPoint);
    }

    public String getEndPoint() {
        return n();
    }

    public void setEndPoint(String endPoint) {
        h(endPoint);
    }

    public long getStartTime() {
        return o();
    }

    /**
     * Overloads share short names: e(long) writes startTime and e(String) writes average, and
     * f(long) writes endTime and f(String) writes pathLine. The argument type decides which field
     * changes.
     */
    public void setStartTime(long time) {
        e(time);
    }

    public long getEndTime() {
        return p();
    }

    public void setEndTime(long endTime) {
        f(endTime);
    }

    @Override
    public String toString() {
        return "PathRecordRealmObject{" +
                "distance=" + i() +
                ", duration=" + j() +
                ", average='" + k() + '\'' +
                ", pathlineSring='" + l() + '\'' +
                ", startpoint='" + m() + '\'' +
                ", endpoint='" + n() + '\'' +
                ", time=" + o() +
                ", endTime=" + p() +
                '}';
    }

    @Override
    public void b(float distance) {
        this.distance = distance;
    }

    @Override
    public void d(long duration) {
        this.duration = duration;
    }

    @Override
    public void e(long time) {
        // The start time is stored here, though the parameter and toString call it "time".
        this.startTime = time;
    }

    @Override
    public void e(String average) {
        this.average = average;
    }

    @Override
    public void f(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void f(String pathline) {
        this.pathLine = pathline;
    }

    @Override
    public void g(String startPoint) {
        this.startPoint = startPoint;
    }

    @Override
    public void h(String endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public float i() {
        return distance;
    }

    @Override
    public long j() {
        return duration;
    }

    @Override
    public String k() {
        return average;
    }

    @Override
    public String l() {
        return pathLine;
    }

    @Override
    public String m() {
        return startPoint;
    }

    @Override
    public String n() {
        return endPoint;
    }

    @Override
    public long o() {
        return startTime;
    }

    @Override
    public long p() {
        return endTime;
    }
}
