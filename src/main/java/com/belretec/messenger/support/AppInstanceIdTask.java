/*
 * Runs one of five queries on the owner's MeasurementService, chosen by kind, and hands the answer
 * to a BundleWaiter. Kind 0 asks for the cached app instance id, 1 for the GMP app id, 2 for the
 * current screen name, 3 for a new event id, and any other value for the current screen class.
 * When the task is cancelled instead, onCancelled gives the same callback a null result.
 */
package com.belretec.messenger.support;

public final class AppInstanceIdTask extends GuardedRunnable {
  public final int kind;
  public final BundleWaiter callback;
  public final MeasurementOwner owner;

  public AppInstanceIdTask(final MeasurementOwner owner, final BundleWaiter callback, int kind) {
    super(owner, true);
    this.kind = kind;
    this.callback = callback;
    this.owner = owner;
  }

  @Override
  public final void run() {
      switch(kind){
          case 0:
              MeasurementService service;

              // The service is read from the owner when the task runs, not when it is built, and
              // goes through ValidationUtils.checkNotNull before the call.
              service = this.owner.service;
              ValidationUtils.checkNotNull(service);
              service.getCachedAppInstanceId(callback);
              break;
          case 1:
              MeasurementService gmpService;

              gmpService = this.owner.service;
              ValidationUtils.checkNotNull(gmpService);
              gmpService.getGmpAppId(callback);
              break;
          case 2:
              MeasurementService screenNameService;

              screenNameService = this.owner.service;
              ValidationUtils.checkNotNull(screenNameService);
              screenNameService.getCurrentScreenName(callback);
              break;
          case 3:
              MeasurementService eventIdService;

              eventIdService = this.owner.service;
              ValidationUtils.checkNotNull(eventIdService);
              eventIdService.generateEventId(callback);
              break;
          // Kinds outside 0 to 3, negative ones included, all fall through to the screen class
          // query.
          default:
              MeasurementService screenClassService;

              screenClassService = this.owner.service;
              ValidationUtils.checkNotNull(screenClassService);
              screenClassService.getCurrentScreenClass(callback);
      }

  }

  @Override
  public final void onCancelled() {
      // Every branch does the same thing: the callback gets null whatever query was asked for.
      switch(kind){
          case 0:
              callback.onResult(null);
              break;
          case 1:
              callback.onResult(null);
              break;
          case 2:
              callback.onResult(null);
              break;
          case 3:
              callback.onResult(null);
              break;
          default:
              callback.onResult(null);
      }

  }
}
