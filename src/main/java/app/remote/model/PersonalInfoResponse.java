/*
 * A response type with no fields, so a parsed body carries no data.
 */
package app.remote.model;

public class PersonalInfoResponse {
}
