// Stand-in for the ad service's SDK (no ad service is reached here): an ad that a listener hears about.
package com.google.ads;

public interface Ad {
}
