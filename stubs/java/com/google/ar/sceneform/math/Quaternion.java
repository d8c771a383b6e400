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

    /** The rotation of angles.z, then angles.y, then angles.x degrees about those axes. */
    public static Quaternion eulerAngles(Vector3 angles) {
        Quaternion q = multiply(axisAngle(new Vector3(1f, 0f, 0f), angles.x), axisAngle(Vector3.up(), angles.y));
        return multiply(q, axisAngle(new Vector3(0f, 0f, 1f), angles.z));
    }

    /** The Hamilton product a * b: b's rotation first, then a's. */
    private static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
                a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
                a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
                a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
    }
}
