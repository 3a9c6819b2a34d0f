function features = WaveletExtraction0(signal)
% Energies of the Haar wavelet details of the signal, level by level and finest first, then of
% the last approximation. A char signal names a numeric text file of samples.
if ischar(signal)
  signal = load(signal);
end
a = reshape(signal.', 1, []);
if isempty(a)
  error('The signal has no samples.');
end
features = [];
while numel(a) > 1
  if mod(numel(a), 2)
    a(end + 1) = 0;
  end
  features(end + 1) = sum(((a(1:2:end) - a(2:2:end)) / sqrt(2)) .^ 2);
  a = (a(1:2:end) + a(2:2:end)) / sqrt(2);
end
features(end + 1) = a ^ 2;
if nargout == 0
  disp(features);
end
