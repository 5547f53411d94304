package com.brinolix.stategenie;

public final class R {
  private R() { }
}
