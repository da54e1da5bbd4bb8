/*
 * Looks up the classes registered for an annotation and returns them as a new list, or null when
 * none are registered.
 */
package annotation.lookup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AnnotatedClasses {

    @Nullable
    public static List<Class> getRegisteredClasses(@NonNull Class annotation) {
        Set<Class> classes = AnnotationRegistry.getClassesFor(annotation);
        // The copy keeps callers from changing the registry's set.
        return classes == null ? null : new ArrayList<>(classes);
    }
}
