// Stand-in for the Firebase service interface that a deferred provider supplies.
package services;

public interface ProvidedService {
}
