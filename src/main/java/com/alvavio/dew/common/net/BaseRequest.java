/*
 * Generic request envelope holding a command string, a typed parameter payload and a user token,
 * exposed through plain getters and setters with no checks.
 */
package com.alvavio.dew.common.net;

public class BaseRequest<T> {

  private String cmd;

  private T parameters;

  private String userToken;

  public String getUserToken() {
    return userToken;
  }

  public void setUserToken(String userToken) {
    this.userToken = userToken;
  }

  public String getCmd() {
    return cmd;
  }

  public void setCmd(String cmd) {
    this.cmd = cmd;
  }

  public T getParameters() {
    return parameters;
  }

  public void setParameters(T parameters) {
    this.parameters = parameters;
  }

}
