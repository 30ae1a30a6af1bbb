// Stand-in for the TutorData SDK's marker of instrumented methods.
package cn.tutordata.collection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface TutorDataInstrumented {
}
