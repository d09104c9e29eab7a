/*
 * View model with no members of its own; everything comes from BaseViewModel.
 */
package unnamed;

public final class HistoryViewModel extends BaseViewModel {
}
