// Adapter: the image loader's task order, named as universal-image-loader's QueueProcessingType.
package b.b.a.b.a;

public enum g {
    LIFO
}
