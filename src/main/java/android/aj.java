package android;

public class aj {
}
