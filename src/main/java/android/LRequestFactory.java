/*
 * Has no members; Boot builds one only below API level 23.
 */
package android;

public class LRequestFactory {
}
