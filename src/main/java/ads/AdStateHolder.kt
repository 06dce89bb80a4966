/*
 * Holds one mutable ad state that starts as UninitializedState; LoadingState and ReadyState are
 * its only other values.
 */
package ads

class AdStateHolder {
    sealed class AdState {
        object UninitializedState : AdState()

        object LoadingState : AdState()

        object ReadyState : AdState()
    }

    var state: AdState = AdState.UninitializedState
}
