// Stand-in for the YouDao recognizer's audio formats.
package com.youdao.voicerecognize.online;

public enum VoiceFormat { AAC, WAV, PCM }
