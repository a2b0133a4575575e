/*
 * Has no members; Boot builds one only from API level 23.
 */
package android;

public class MRequestFactory {
}
