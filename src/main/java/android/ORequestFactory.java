/*
 * Has no members; Boot builds one only from API level 26.
 */
package android;

public class ORequestFactory {
}
