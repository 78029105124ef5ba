// Stand-in for outside code that is not served: the callback that takes a loaded image.
package cmn;

public interface p {
	void a(Object data);
}
