package android;

public class dj {
}
