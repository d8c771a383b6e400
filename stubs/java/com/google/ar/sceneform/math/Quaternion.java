package com.google.ar.sceneform.math;

/**
 * Part of the Sceneform stand-in: a rotation (x, y, z, w), kept normalised.
 */
public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w;

    public Quaternion(float x, float y, float z, float w) {
        float length = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        this.x = x / length;
        this.y = y / length;
        this.z = z / length;
        this.w = w / length;
    }

    public static Quaternion identity() {
        return new Quaternion(0f, 0f, 0f, 1f);
    }

    /** The rotation of angle degrees about axis. */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        double half = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(axis.x * s, axis.y * s, axis.z * s, (float) Math.cos(half));
    }
}
