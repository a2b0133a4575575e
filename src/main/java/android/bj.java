package android;

public class bj {
}
