/*
 * Holds only the root of item_quiz_answer; the constructor passes both arguments straight to
 * SimpleDataBinding.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/item_quiz_answer. The quiz inflates this row without data binding, so no view is bound here.
 */
public class ItemQuizAnswerBinding extends SimpleDataBinding {

    public ItemQuizAnswerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
