/*
 * Has no members; Boot builds one only below API level 26.
 */
package android;

public class NRequestFactory {
}
