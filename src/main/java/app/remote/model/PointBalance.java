package app.remote.model;

/** Response of /Point/PointBalance; its caller keeps it whole and reads no field of it. */
public class PointBalance {
}
