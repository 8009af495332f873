/*
 * Pairs a customer id with a password string; the only constructor needs both, and getPassword
 * returns the stored text unchanged.
 */
package app.remote.model;

public class CustomerCredentials {
  private int CustomerId;
  private String Password;

  public int getCustomerId() {
    return CustomerId;
  }

  public String getPassword() {
    return Password;
  }

  public void setCustomerId(int customerId) {
    CustomerId = customerId;
  }

  public void setPassword(String password) {
    Password = password;
  }

  public CustomerCredentials(int customerId, String password) {

    CustomerId = customerId;
    Password = password;
  }

}
