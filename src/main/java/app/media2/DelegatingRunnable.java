package app.media2;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.firebase.perf.metrics.AppStartTrace;

/** Runs one of two fixed actions on its target, chosen by {@code kind}. */
public final class DelegatingRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public DelegatingRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    // kind 0 expects a DashMediaSource target and any other kind an AppStartTrace; a mismatched
    // target throws ClassCastException when run.
    switch (kind) {
      case 0:
        DashMediaSource.D((DashMediaSource) target);
        break;
      default:
        AppStartTrace.b((AppStartTrace) target);
    }
  }
}
