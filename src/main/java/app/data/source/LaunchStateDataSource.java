package app.data.source;

import jp.sytatro.walk.template.core.domain.value.LaunchState;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style API. Unlike most sources here, this one has no network check.
 */
public interface LaunchStateDataSource {
    Object clearLaunchState(Continuation continuation);

    Object fetchLaunchState(Continuation continuation);

    Object isFirstLaunch(Continuation continuation);

    Object saveLaunchState(LaunchState launchState, Continuation continuation);

    Object setLaunchFlag(String flag, Continuation continuation);
}
