package android;

public class ej {
}
