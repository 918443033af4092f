package jp.sytatro.walk.template.core.domain.value;

/**
 * マーカーインターフェース
 */
public interface ValueMarker {
}
